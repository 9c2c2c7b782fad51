package pl.aprilapps.easyphotopicker;

// Stand-in for DefaultCallback of EasyImage (pl.aprilapps.easyphotopicker), as far as this app
// uses it: App_Utils.MyFilePicker hands the picked image file to onImagePicked.

import java.io.File;

public abstract class DefaultCallback {
    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);
}
