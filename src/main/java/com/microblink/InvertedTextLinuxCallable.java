/*
 * Callable for an executor. It decodes a saved frame, inverts its colours and passes the result,
 * with the country, receipt, frame and banner identifiers, to the cloud OCR service. The service's
 * response is returned as is.
 */
package com.microblink;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.microblink.internal.services.linux.LinuxResponse;
import com.microblink.internal.services.linux.LinuxService;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Sends one frame file, colours inverted, to cloud OCR; null when the file can't be decoded.
 */
final class InvertedTextLinuxCallable implements Callable<LinuxResponse> {

    private final LinuxService service;
    private final File file;
    private final String countryCode;
    private final String receiptId;
    private final int frameIndex;
    private final int bannerId;

    InvertedTextLinuxCallable(LinuxService service, File file, String countryCode, String receiptId, int frameIndex, int bannerId) {
        this.service = service;
        this.file = file;
        this.countryCode = countryCode;
        this.receiptId = receiptId;
        this.frameIndex = frameIndex;
        this.bannerId = bannerId;
    }

    @Override
    public LinuxResponse call() {
        // Decodes with default options at the file's full size.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        // invert draws into a new bitmap, so the decoded one is left unchanged.
        Bitmap inverted = InvertedTextOcrCallable.invert(bitmap);
        // The mode constant and the false flag are fixed for every inverted frame; the other
        // arguments come from the constructor.
        return service.execute(countryCode, inverted, receiptId, frameIndex,
                LinuxService.NON_GOOGLE_VISION_ONLY, false, bannerId);
    }
}
