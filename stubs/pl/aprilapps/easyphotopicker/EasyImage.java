package pl.aprilapps.easyphotopicker;

// Stand-in for EasyImage (pl.aprilapps.easyphotopicker), as far as this app uses it: only the
// ImageSource that App_Utils.MyFilePicker reports with a picked image. The picking itself is done
// by MyFilePicker.

public class EasyImage {
    public enum ImageSource { GALLERY, CAMERA_IMAGE }
}
