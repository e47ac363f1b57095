/*
 * Thin adapter that unpacks a RecognizerDataItem into the arguments of LinuxService.execute and
 * returns the service's LinuxResponse unchanged.
 */
package com.microblink.internal.services.linux;

import com.microblink.RecognizerDataItem;

public final class LinuxRepository  {

    private final LinuxService service;

    public LinuxRepository(LinuxService service) {
        this.service = service;
    }

    public LinuxResponse recognize(RecognizerDataItem recognizerDataItem) {
        // The google-OCR argument is always NON_GOOGLE_VISION_ONLY (0) here; nothing in the data
        // item controls it.
        return service.execute(recognizerDataItem.countryCode(),
                               recognizerDataItem.bitmap(),
                               recognizerDataItem.blinkReceiptId(),
                               recognizerDataItem.frameIndex(),
                               LinuxService.NON_GOOGLE_VISION_ONLY,
                               recognizerDataItem.walmartOcr(),
                               recognizerDataItem.bannerId());
    }
}
