/*
 * Resolves a merchant by phone number from the detector's phone-lookup candidate set. merchant()
 * returns null when no detector was given, when the phone value is empty, or when the detector
 * offers no candidates. Otherwise it returns whatever detectMerchant gives for those candidates
 * and that phone value.
 */
package com.microblink.internal.candidate;

import com.microblink.StringType;
import com.microblink.TypeValueUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.merchant.MerchantDetector;
import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;

import java.util.Set;

public final class CandidatePhoneLookupHandler implements MerchantHandler {

    private MerchantDetector detector;
    private StringType phone;

    public CandidatePhoneLookupHandler(MerchantDetector detector, StringType phone) {
        this.detector = detector;
        this.phone = phone;
    }

    @Override
    public MerchantResult merchant() {
        if (detector == null)
            return null;

        // The candidate set is fetched before the phone check, so the detector is queried even
        // when the phone turns out to be empty.
        Set<MerchantResult> localCandidates = detector.candidateForPhoneLookup();
        String phoneValue = TypeValueUtils.value(phone);
        if (Utility.isNullOrEmpty(phoneValue) || Utility.isNullOrEmpty(localCandidates))
            return null;

        return detector.detectMerchant(localCandidates, phoneValue);
    }
}
