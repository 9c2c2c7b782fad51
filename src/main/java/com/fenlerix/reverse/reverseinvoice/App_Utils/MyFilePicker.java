package com.fenlerix.reverse.reverseinvoice.App_Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Asks the device's camera or gallery for an image by intent and turns the answer into a file in
 * the app's cache directory.
 *
 * No FileProvider is configured, so the camera is not given an output file: it answers with a
 * content Uri, or with its thumbnail Bitmap in the "data" extra. Either is written to a file.
 */
public class MyFilePicker {

    private static final int REQ_CAMERA = 7401;
    private static final int REQ_GALLERY = 7402;

    // The caller's type, handed back with the picked file.
    private static int lastType;

    public static void openCamera(Activity activity, int type) {
        lastType = type;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQ_CAMERA);
    }

    public static void openGallery(Activity activity, int type) {
        lastType = type;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_GALLERY);
    }

    /**
     * Does nothing for other request codes, a cancelled pick or an empty answer.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (requestCode != REQ_CAMERA && requestCode != REQ_GALLERY) return;
        if (resultCode != Activity.RESULT_OK || data == null) return;
        EasyImage.ImageSource source = requestCode == REQ_CAMERA ? EasyImage.ImageSource.CAMERA_IMAGE : EasyImage.ImageSource.GALLERY;
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try {
            if (data.getData() != null) {
                try (Source in = Okio.source(activity.getContentResolver().openInputStream(data.getData()));
                     BufferedSink out = Okio.buffer(Okio.sink(file))) {
                    out.writeAll(in);
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                try (OutputStream out = new FileOutputStream(file)) {
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } else {
                return;
            }
        } catch (Exception e) {
            Log.e("MyFilePicker", e.toString());
            return;
        }
        callback.onImagePicked(file, source, lastType);
    }
}
