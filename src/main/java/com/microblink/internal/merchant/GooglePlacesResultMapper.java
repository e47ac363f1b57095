/*
 * Serializes each Google place response that has results to JSON. The list goes, with the number
 * given at construction, to a native routine. A detected merchant is tagged "CANDIDATE FOR PHONE
 * LOOKUP". No responses, none with results, or any exception give null.
 */
package com.microblink.internal.merchant;

import com.google.gson.Gson;
import com.microblink.NativeLibraryLoader;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.google.GooglePlaceResponse;
import com.microblink.internal.services.google.GooglePlacesResult;

import java.util.ArrayList;
import java.util.List;

public final class GooglePlacesResultMapper implements
        MerchantDetectionMapper<GooglePlacesResult> {

    static {

        NativeLibraryLoader.loadNativeLibrary();

    }

    /**
     * Sent to the native routine as its query argument.
     */
    private final String number;

    private Gson gson = Utility.gson();

    public GooglePlacesResultMapper(final String number) {
        super();
        this.number = number;
    }

    private static native MerchantDetection processGooglePlacesResults(String query, List<String> json);

    @Override
    public MerchantDetection transform(final GooglePlacesResult result) {

        MerchantDetection merchantDetection = null;

        try {

            final List<GooglePlaceResponse> googlePlaceResponses = result.responses();

            if (!Utility.isNullOrEmpty(googlePlaceResponses)) {

                final List<String> jsonResponses = new ArrayList<>();

                for (final GooglePlaceResponse response : googlePlaceResponses) {

                    // Responses whose results are null are skipped and never serialized.
                    if (response.results() != null) {

                        jsonResponses.add(gson.toJson(response));

                    }

                }

                // If every response was skipped, the native routine is not called and null is
                // returned.
                if (!Utility.isNullOrEmpty(jsonResponses)) {

                    merchantDetection = processGooglePlacesResults(number, jsonResponses);

                    final MerchantResult merchantResult = merchantDetection != null ? merchantDetection.merchantResult : null;

                    if (merchantResult != null) {

                        // Only the merchant result is tagged; the candidate list is left as
                        // returned.
                        merchantResult.setSource("CANDIDATE FOR PHONE LOOKUP");

                    }

                }

            }

        } catch (final Exception e) {

            // Errors are logged, and null is returned.
            Logger.e(GooglePlacesResultMapper.class, e.toString());

        }

        return merchantDetection;

    }

    @Override
    public String toString() {
        return "GooglePlacesResultMapper{" +
                "number='" + number + '\'' +
                ", gson=" + gson +
                '}';
    }
}
