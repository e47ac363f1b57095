/*
 * Serializes an ABN lookup response to JSON with Gson and hands it, with the raw result strings,
 * to a native routine that returns a MerchantDetection. A found merchant is tagged with the source
 * "ABN". Empty JSON or any exception gives a null result.
 */
package com.microblink.internal.merchant;

import com.google.gson.Gson;
import com.microblink.NativeLibraryLoader;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.abn.ABNResponse;

import java.util.List;

public class ABNResultMapper implements
        MerchantDetectionMapper<ABNResponse> {

    static {

        // Loads the native library when the class is initialized, before processABNLookup can be
        // called.
        NativeLibraryLoader.loadNativeLibrary();

    }

    /**
     * Passed unchanged to the native routine with every lookup.
     */
    private final List<String> rawResults;

    private Gson gson = Utility.gson();

    /*package */ABNResultMapper(final List<String> results) {
        super();
        this.rawResults = results;
    }

    private static native MerchantDetection processABNLookup(String json, List<String> results);

    @Override
    public MerchantDetection transform(final ABNResponse response) {

        MerchantDetection result = null;

        try {

            final String json = gson.toJson(response);

            if (!Utility.isNullOrEmpty(json)) {

                // May return null; the null check on the next line handles that.
                result = processABNLookup(json, this.rawResults);

                final MerchantResult merchantResult = result != null ? result.merchantResult : null;

                if (merchantResult != null) {

                    // Only the merchant result is tagged; candidate and phone lookup data are left
                    // as returned.
                    merchantResult.setSource("ABN");

                }
            }

        } catch (final Exception e) {

            // Errors are logged and null is returned.
            Logger.e(ABNResultMapper.class.getSimpleName(), e.toString());

        }

        return result;
    }

    @Override
    public String toString() {
        return "ABNResultMapper{" +
                "rawResults=" + rawResults +
                ", gson=" + gson +
                '}';
    }
}
