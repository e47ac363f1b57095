/*
 * Runs OCR on one frame by passing the fields of a RecognizerDataItem to a native routine and
 * returning its OcrResult. The static block loads the native library when the class is first
 * loaded, which must happen before performDeepOcr can be called.
 */
package com.microblink;

import android.graphics.Bitmap;

import java.util.ArrayList;

final class DeepOcrRecognizer implements OcrRecognizer {

    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    @Override
    public OcrResult perform(RecognizerDataItem item) {
        // The firstInSequence argument is true when frameIndex is 0 or negative, e.g. index 0
        // gives true and index 1 gives false.
        int retailerId = item.retailerId();
        // Walmart OCR runs without a specific retailer
        return performDeepOcr(item.walmartOcr() ? Retailer.UNKNOWN.id() : retailerId,
                item.ocrCorrections(),
                item.bitmap(),
                item.countryCode(),
                item.csv(),
                item.frameIndex() <= 0,
                item.bannerId(),
                item.walmartOcr(),
                item.invertedOcr());
    }

    /**
     * Native entry point; its parameter order and types must match the native side, so any change
     * needs a matching change there.
     */
    private static native OcrResult performDeepOcr(int retailerId,
                                                   boolean ocrCorrections,
                                                   Bitmap bitmap,
                                                   String countryCode,
                                                   ArrayList<ArrayList<String>> csv,
                                                   boolean firstInSequence,
                                                   int bannerId,
                                                   boolean isWalmartReceipt,
                                                   boolean invertedOcr);
}
