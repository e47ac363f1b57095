/*
 * Supplies a fallback merchant. It takes the detector's phone result stored under the "BLINK" key
 * and returns it only if the validator accepts it.
 */
package com.microblink;

import com.microblink.internal.merchant.MerchantDetector;
import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.merchant.MerchantResultValidator;
import com.microblink.internal.merchant.MerchantResultValidatorImpl;

import java.util.Map;

final class BackupResultHandler implements MerchantHandler {

    private MerchantResultValidator validator = new MerchantResultValidatorImpl();

    private MerchantDetector detector;

    BackupResultHandler(MerchantDetector detector) {
        this.detector = detector;
    }

    @Override
    public MerchantResult merchant() {
        // Stays null when there is no detector, no phone results map, no BLINK entry, or the entry
        // fails validation.
        MerchantResult result = null;

        if (detector != null) {
            Map<String, MerchantResult> phoneResults = detector.phoneResults();

            if (phoneResults != null && phoneResults.containsKey("BLINK")) {
                MerchantResult blinkResult = phoneResults.get("BLINK");

                if (validator.valid(blinkResult)) {
                    result = blinkResult;
                }
            }
        }

        return result;
    }
}
