// Stand-in for the image cropper library (com.theartofdev.edmodo:android-image-cropper): the crop
// activity. It copies the picture it was given to a file of the app's and returns that file, with
// RESULT_OK, as the crop; a picture it cannot read returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE
// with the reason.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Shows no crop screen, unlike the library's activity, which lets the user choose a region, so the
 * whole picture returns uncropped.
 */
public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File crop = new File(getCacheDir(), "cropped_image");
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            Files.write(crop.toPath(), in.readAllBytes());
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(crop)));
        } catch (IOException | RuntimeException e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.ERROR_EXTRA, e));
        }
        finish();
    }
}
