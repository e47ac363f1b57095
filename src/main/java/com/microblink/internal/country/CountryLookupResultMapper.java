/*
 * Runs the native country-specific merchant lookup on the fields of a CountryLookup and labels any
 * merchant it finds as coming from the country lookup. The static block loads the native library
 * before any call can reach countrySpecificLookups. Failures are logged and turned into a null
 * detection.
 */
package com.microblink.internal.country;

import com.microblink.NativeLibraryLoader;
import com.microblink.internal.Logger;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantDetectionMapper;
import com.microblink.internal.merchant.MerchantResult;

import java.util.ArrayList;

public final class CountryLookupResultMapper implements MerchantDetectionMapper<CountryLookup> {
    static {
        // Runs once when the class is initialised, and this is what makes the native method below
        // callable.
        NativeLibraryLoader.loadNativeLibrary();
    }

    public CountryLookupResultMapper() {
    }

    @Override
    public MerchantDetection transform(CountryLookup param) {
        try {
            MerchantDetection result = countrySpecificLookups(param.countryCode(),
                    param.taxId(),
                    param.phoneNumber(),
                    param.streetAddress(),
                    param.csv());

            // A detection may be null or may carry no merchantResult; only a merchant that is
            // present gets its source label.
            MerchantResult merchantResult = result != null ? result.merchantResult : null;
            if (merchantResult != null) {
                merchantResult.setSource("COUNTRY LOOKUP");
            }

            return result;
        } catch (Exception e) {
            Logger.e("CountryLookupResultMapper", e.toString());
            return null;
        }
    }

    //Lookup process
    native private static MerchantDetection countrySpecificLookups(String countryCode,
                                                                   String taxId,
                                                                   String phoneNumber,
                                                                   String streetAddress,
                                                                   ArrayList<ArrayList<String>> csv);
}
