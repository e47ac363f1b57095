/*
 * Serializes each nearby-search result from a Google area lookup to its own JSON string. The list
 * goes to a native routine together with the name and addresses given at construction. A detected
 * merchant is tagged "GOOGLE". With no nearby results, or on any exception, null is returned.
 */
package com.microblink.internal.merchant;

import com.google.gson.Gson;
import com.microblink.NativeLibraryLoader;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.google.GoogleAreaSearchLookupResult;
import com.microblink.internal.services.google.NearbySearchResults;

import java.util.ArrayList;
import java.util.List;

public final class GoogleAddressResultMapper implements
        MerchantDetectionMapper<GoogleAreaSearchLookupResult> {

    static {

        // Loads the native library when the class is initialized, so the native method below is
        // available.
        NativeLibraryLoader.loadNativeLibrary();

    }

    private final String name;
    private final String formattedAddress;
    private final String searchedAddress;
    private final List<String> rawResults;

    private Gson gson = Utility.gson();

    public GoogleAddressResultMapper(final String name, final String formattedAddress,
                                     final String searchedAddress, final List<String> rawResults) {
        super();
        this.name = name;
        this.formattedAddress = formattedAddress;
        this.searchedAddress = searchedAddress;
        this.rawResults = rawResults;
    }

    private static native MerchantDetection processGoogleAddressResults(List<String> json,
                                                                          String formattedAddress,
                                                                          String name,
                                                                          String searchedAddress,
                                                                          List<String> rawResults);

    @Override
    public MerchantDetection transform(final GoogleAreaSearchLookupResult result) {

        MerchantDetection merchantDetection = null;

        // Read outside the try, so anything thrown here reaches the caller instead of being
        // logged.
        final List<NearbySearchResults> nearbySearchResults = result.nearbySearchResults();

        try {

            if (!Utility.isNullOrEmpty(nearbySearchResults)) {

                // One JSON string per result, sized up front, in the order the lookup returned
                // them.
                final List<String> json = new ArrayList<>(nearbySearchResults.size());

                for (final NearbySearchResults results : nearbySearchResults) {

                    json.add(gson.toJson(results));

                }

                // The native routine takes the formatted address before the name, not in
                // constructor order.
                merchantDetection = processGoogleAddressResults(json, formattedAddress, name, searchedAddress, rawResults);

                final MerchantResult merchantResult = merchantDetection != null ? merchantDetection.merchantResult : null;

                if (merchantResult != null) {

                    // Same tag as GooglePhoneResultMapper, so the source alone does not tell the
                    // two apart.
                    merchantResult.setSource("GOOGLE");

                }

            }

        } catch (final Exception e) {

            // Errors are logged, and null is returned.
            Logger.e(GoogleAddressResultMapper.class, e.toString());

        }

        return merchantDetection;

    }
}
