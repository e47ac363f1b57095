package com.microblink.internal.services.linux;

import android.graphics.Bitmap;

/**
 * Runs one OCR request against the remote service and returns its parsed reply.
 */
public interface LinuxService {

    /**
     * Values for the googleOcr argument of execute; they are sent as the gvonly form field.
     */
    int GOOGLE_VISION_ONLY     = 1;
    int NON_GOOGLE_VISION_ONLY = 0;

    /**
     * Shared instance with every field at its default, so the same object must not be mutated.
     */
    LinuxResponse EMPTY = new LinuxResponse();

    /**
     * Executes request for Linux OCR.
     *
     * @param countryCode
     *         The country code to help parsing.
     * @param bitmap
     *         The ROI image to be parsed.
     * @param blinkReceiptId
     *         The receipt ID assigned by blinkReceipt.
     * @param frameIndex
     *         The index of the frame being parsed.
     * @param googleOcr
     *         Whether the Google OCR should be used exclusively
     * @param walmartOcr
     *         Whether the ROI is a walmart QR code.
     * @param bannerId
     *         Banner ID which will be sent to the server.
     * @return
     *         A LinuxResponse instance with all the parsed values from the server.
     */
    LinuxResponse execute(String countryCode,
                          Bitmap bitmap,
                          String blinkReceiptId,
                          int frameIndex,
                          int googleOcr,
                          boolean walmartOcr,
                          int bannerId);
}
