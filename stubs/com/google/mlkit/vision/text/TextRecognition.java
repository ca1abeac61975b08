// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition), which is not served
// here: gives the recognizer, which hands the work on to Debian's tesseract-ocr.
package com.google.mlkit.vision.text;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient() {
        return new TextRecognizer();
    }
}
