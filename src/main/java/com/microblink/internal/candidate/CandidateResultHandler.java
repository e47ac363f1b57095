/*
 * Looks up a merchant from tallied name candidates. It takes the CandidateResult from the
 * detector's ocrMerchantCandidateResultHandler and passes it to detectMerchant, along with the
 * zip, city, state and country values and the raw result lines. It returns null when no detector
 * was given, or when the result is missing or has no accepted candidates.
 */
package com.microblink.internal.candidate;

import com.microblink.StringType;
import com.microblink.TypeValueUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.merchant.MerchantDetector;
import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;

import java.util.List;

public final class CandidateResultHandler implements MerchantHandler {

    private MerchantDetector detector;
    private final StringType zip;
    private final StringType city;
    private final StringType state;
    private final StringType country;
    private final List<String> rawResults;

    public CandidateResultHandler(MerchantDetector detector, StringType zip, StringType city, StringType state, StringType country, List<String> rawResults) {
        this.detector = detector;
        this.zip = zip;
        this.city = city;
        this.state = state;
        this.country = country;
        this.rawResults= rawResults;
    }

    @Override
    public MerchantResult merchant() {
        if (detector == null)
            return null;

        CandidateResult result = detector.ocrMerchantCandidateResultHandler().result();
        // When the result comes from CandidateCalculatorImpl, acceptedIfNoMatch is a subset of the
        // accepted list, so an empty accepted list also means no fallback entries.
        if (result == null || Utility.isNullOrEmpty(result.acceptedCandidates()))
            return null;

        return detector.detectMerchant(
                result,
                TypeValueUtils.value(zip),
                TypeValueUtils.value(city),
                TypeValueUtils.value(state),
                TypeValueUtils.value(country),
                rawResults
        );
    }
}
