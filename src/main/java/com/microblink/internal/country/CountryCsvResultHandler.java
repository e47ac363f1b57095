/*
 * Turns the receipt fields captured for one country into a merchant match by handing them to a
 * merchant detector. The constructor stores the detector and the raw fields, keeping only the
 * application context. merchant() resolves a Country, unwraps the StringType fields into plain
 * strings, and passes them to the detector together with the full merchant list from
 * MerchantManager.
 */
package com.microblink.internal.country;

import android.content.Context;

import com.microblink.MerchantManager;
import com.microblink.StringType;
import com.microblink.TypeValueUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.merchant.MerchantDetector;
import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;

public final class CountryCsvResultHandler implements MerchantHandler {

    private Context context;
    private String country;
    private StringType taxId;
    private String countryCode;
    private MerchantDetector detector;
    private StringType phone;
    private StringType storeAddress;

    public CountryCsvResultHandler(Context context,
                                   MerchantDetector detector,
                                   String country,
                                   StringType taxId,
                                   String countryCode,
                                   StringType phone,
                                   StringType storeAddress) {
        // Only the application context is kept, so the handler does not hold on to a shorter-lived
        // context that was passed in.
        this.context = context.getApplicationContext();
        this.country = country;
        this.taxId = taxId;
        this.countryCode = countryCode;
        this.detector = detector;
        this.phone = phone;
        this.storeAddress = storeAddress;
    }

    @Override
    public MerchantResult merchant() {
        if (this.detector != null) {
            Country _country = null;
            // The country string only gates the lookup here; the Country itself is looked up from
            // countryCode.
            if (!Utility.isNullOrEmpty(this.country)) {
                _country = Country.getCountryByCode(this.countryCode);
            }

            // TypeValueUtils.value unwraps the StringType, and a tax id that comes out null or
            // empty ends the search with null.
            String taxId = TypeValueUtils.value(this.taxId);
            if (_country != null && !Utility.isNullOrEmpty(taxId)) {
                String address = TypeValueUtils.value(this.storeAddress);
                String phone = TypeValueUtils.value(this.phone);

                // The country goes to the detector as its ISO code, and a missing phone or address
                // is sent as an empty string rather than null.
                return this.detector.detectMerchant(_country.isoCode(),
                        taxId,
                        Utility.isNullOrEmpty(phone) ? "" : phone,
                        !Utility.isNullOrEmpty(address) ? address : "",
                        MerchantManager.getInstance(this.context).merchants());
            }
        }

        // Null when there is no detector, no country or no tax id.
        return null;
    }
}
