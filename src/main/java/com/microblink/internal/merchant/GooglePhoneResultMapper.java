/*
 * Serializes a Google phone lookup response to JSON and passes it with the raw result strings to a
 * native routine. A detected merchant is tagged with the source "GOOGLE". Empty JSON or any
 * exception yields null.
 */
package com.microblink.internal.merchant;

import com.google.gson.Gson;
import com.microblink.NativeLibraryLoader;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.google.GoogleLookupResponse;

import java.util.List;

public final class GooglePhoneResultMapper implements MerchantDetectionMapper<GoogleLookupResponse> {

    static {

        // Loads the native library when the class is initialized, before processGooglePhoneResults
        // can run.
        NativeLibraryLoader.loadNativeLibrary();

    }

    private final List<String> rawResults;

    private Gson gson = Utility.gson();

    public GooglePhoneResultMapper(final List<String> rawResults) {
        super();
        this.rawResults = rawResults;
    }

    private static native MerchantDetection processGooglePhoneResults(String json,
                                                                        List<String> results);

    @Override
    public MerchantDetection transform(final GoogleLookupResponse response) {

        MerchantDetection merchantDetection = null;

        try {

            final String json = gson.toJson(response);

            if (!Utility.isNullOrEmpty(json)) {

                // A null detection leaves nothing to tag.
                merchantDetection = processGooglePhoneResults(json, rawResults);

                final MerchantResult merchantResult = merchantDetection != null ? merchantDetection.merchantResult : null;

                if (merchantResult != null) {

                    merchantResult.setSource("GOOGLE");

                }
            }

        } catch (final Exception e) {

            // Errors are logged and null is returned.
            Logger.e(GooglePhoneResultMapper.class, e.toString());

        }

        return merchantDetection;

    }

    /**
     * Includes the Gson instance alongside the raw results.
     */
    @Override
    public String toString() {
        return "GooglePhoneResultMapper{" +
                "rawResults=" + rawResults +
                ", gson=" + gson +
                '}';
    }
}
