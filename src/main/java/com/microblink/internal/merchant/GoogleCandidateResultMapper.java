/*
 * Serializes a Google lookup response to JSON and passes it to a native routine with the raw
 * result strings and the original query. A detected merchant is tagged "CANDIDATE LOOKUP". Empty
 * JSON or any exception yields null.
 */
package com.microblink.internal.merchant;

import com.google.gson.Gson;
import com.microblink.NativeLibraryLoader;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.google.GoogleLookupResponse;

import java.util.List;

public final class GoogleCandidateResultMapper
        implements
        MerchantDetectionMapper<GoogleLookupResponse> {

    static {

        // The native library must be loaded before processGoogleMerchantResults is called.
        NativeLibraryLoader.loadNativeLibrary();

    }

    private static final String TAG =
            GoogleCandidateResultMapper.class.getSimpleName();

    /**
     * Raw result strings, handed to the native routine unchanged.
     */
    private final List<String> results;

    /**
     * The query text passed as the last native argument.
     */
    private final String query;

    private Gson gson = Utility.gson();

    public GoogleCandidateResultMapper(final List<String> results, final String query) {

        this.results = results;

        this.query = query;

    }

    private static native MerchantDetection processGoogleMerchantResults(String json,
                                                                          List<String> results,
                                                                          String query);

    @Override
    public MerchantDetection transform(final GoogleLookupResponse response) {

        MerchantDetection result = null;

        try {

            final String json = gson.toJson(response);

            if (!Utility.isNullOrEmpty(json)) {

                // Returns null when nothing is detected; the check below skips tagging then.
                result = processGoogleMerchantResults(json, results, query);

                final MerchantResult merchantResult = result != null ? result.merchantResult : null;

                if (merchantResult != null) {

                    merchantResult.setSource("CANDIDATE LOOKUP");

                }
            }

        } catch (final Exception e) {

            // Exceptions are logged and null is returned.
            Logger.e(TAG, e.toString());

        }

        return result;
    }

}
