// Stand-in for the image cropper library (com.theartofdev.edmodo:android-image-cropper), which is
// not served here. It crops nothing: CropImageActivity hands back the whole picture as the crop.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class CropImage {
    /** The request code the crop activity is started for. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    /** The result code of a crop that could not be made. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    /** The extra that carries why a crop could not be made. */
    static final String ERROR_EXTRA = "error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /** The result the crop activity returned in data. */
    public static ActivityResult getActivityResult(Intent data) {
        // With null data this gives a result whose uri and error are null, where the library
        // returns null. Otherwise the intent's data and error extra make up the result.
        return data == null ? new ActivityResult(null, null)
                : new ActivityResult(data.getData(), (Exception) data.getSerializableExtra(ERROR_EXTRA));
    }

    public static final class ActivityBuilder {
        private final Uri source;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** The stand-in shows no crop window, so it draws no guidelines either. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        /** Starts the crop activity through the fragment, whose onActivityResult gets the crop. */
        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(new Intent(context, CropImageActivity.class).setData(source),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        private ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped picture's file. */
        public Uri getUri() {
            return uri;
        }

        /** Why the crop could not be made. */
        public Exception getError() {
            return error;
        }
    }
}
