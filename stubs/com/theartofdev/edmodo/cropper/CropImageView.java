// Stand-in for the image cropper library (com.theartofdev.edmodo:android-image-cropper): only the
// guideline choice that callers pass.
package com.theartofdev.edmodo.cropper;

/**
 * Lacks the library's OFF and ON_TOUCH guideline values.
 */
public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}
