/*
 * Callable for an executor that decodes a saved frame and runs the on-device recognizer on it. The
 * item carries the country, receipt, frame, banner and retailer identifiers and the corrections
 * flag. It also holds the colour-inverting helper that the cloud path in InvertedTextLinuxCallable
 * uses.
 */
package com.microblink;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Reads one frame file again with on-device OCR in inverted mode; null when the file can't be
 * decoded.
 */
final class InvertedTextOcrCallable implements Callable<OcrResult> {

    private final DeepOcrRecognizer recognizer;
    private final File file;
    private final String countryCode;
    private final String receiptId;
    private final int frameIndex;
    private final int bannerId;
    private final int retailerId;
    private final boolean ocrCorrections;

    InvertedTextOcrCallable(DeepOcrRecognizer recognizer, File file, String countryCode, String receiptId,
                            int frameIndex, int bannerId, int retailerId, boolean ocrCorrections) {
        this.recognizer = recognizer;
        this.file = file;
        this.countryCode = countryCode;
        this.receiptId = receiptId;
        this.frameIndex = frameIndex;
        this.bannerId = bannerId;
        this.retailerId = retailerId;
        this.ocrCorrections = ocrCorrections;
    }

    @Override
    public OcrResult call() {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        // The bitmap goes in with its colours unchanged; only the invertedOcr(true) flag on the
        // item marks this as an inverted read.
        return recognizer.perform(new RecognizerDataItem(bitmap)
                .countryCode(countryCode)
                .blinkReceiptId(receiptId)
                .frameIndex(frameIndex)
                .bannerId(bannerId)
                .retailerId(retailerId)
                .ocrCorrections(ocrCorrections)
                .invertedOcr(true));
    }

    /**
     * @return a copy of the bitmap with every colour inverted
     */
    static Bitmap invert(Bitmap bitmap) {
        // The copy is the same size and always ARGB_8888, whatever config the source was decoded
        // with.
        Bitmap inverted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Each of red, green and blue becomes 255 minus itself while alpha is kept; for example,
        // pixel (30, 200, 255) becomes (225, 55, 0).
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0
        })));
        // Drawing at 0,0 through the filter covers the whole new bitmap; the source bitmap is not
        // recycled.
        new Canvas(inverted).drawBitmap(bitmap, 0, 0, paint);
        return inverted;
    }
}
