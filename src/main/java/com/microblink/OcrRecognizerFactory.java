/*
 * Creates an OcrRecognizer from an integer code: LINUX_RECOGNIZER gives a context-backed
 * LinuxOcrRecognizer, DEEP_OCR_RECOGNIZER a DeepOcrRecognizer.
 */
package com.microblink;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class OcrRecognizerFactory {
    public static final int LINUX_RECOGNIZER = 0;
    public static final int DEEP_OCR_RECOGNIZER = 1;

    public static OcrRecognizer create(Context context, @Recognizer int type) {
        switch (type) {
            case LINUX_RECOGNIZER:
                return new LinuxOcrRecognizer(context);
            case DEEP_OCR_RECOGNIZER:
                return new DeepOcrRecognizer();
            default:
                // Codes other than 0 and 1 are rejected at runtime instead of returning null.
                throw new IllegalArgumentException("Unsupported type");
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Recognizer {
    }
}
