// Stand-in for ML Kit's vision-common, whose runtime is not served here: the picture to read,
// kept as the bytes of its file.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    private final byte[] picture;

    private InputImage(byte[] picture) {
        this.picture = picture;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            // The bytes stay undecoded, whereas ML Kit's InputImage decodes the file into a
            // bitmap.
            return new InputImage(in.readAllBytes());
        }
    }

    /** The picture file's bytes, for the recognizer. */
    public byte[] getPicture() {
        return picture;
    }
}
