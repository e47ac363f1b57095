/*
 * Copies a merchant lookup result onto a receipt, writing only the fields that are present so the
 * receipt keeps its other values. Most values are wrapped by TypeValueUtils.valueOf. Yelp and
 * Google place IDs and the source are stored as plain strings. The merchant name is set in two
 * steps: first the lookup name, then the logo name if it is confident enough.
 */
package com.microblink;

import com.microblink.internal.Utility;
import com.microblink.internal.merchant.MerchantResult;

import java.util.Locale;

final class MerchantTransformer {

    /*****************************************************************************************
     * Fields
     *****************************************************************************************/

    private Receipt receipt;

    /*****************************************************************************************
     * Init
     *****************************************************************************************/

    public MerchantTransformer(Receipt receipt) {
        this.receipt = receipt;
    }

    /*****************************************************************************************
     * Public API
     *****************************************************************************************/

    public void transform(MerchantResult merchant) {
        // Null or empty strings are skipped, so a partial result does not blank out values already
        // on the receipt.
        if (!Utility.isNullOrEmpty(merchant.zip)) {
            receipt.storeZip(TypeValueUtils.valueOf(merchant.zip));
        }
        if (!Utility.isNullOrEmpty(merchant.street)) {
            receipt.storeAddress(TypeValueUtils.valueOf(merchant.street));
        }
        if (!Utility.isNullOrEmpty(merchant.city)) {
            receipt.storeCity(TypeValueUtils.valueOf(merchant.city));
        }
        if (!Utility.isNullOrEmpty(merchant.state)) {
            receipt.storeState(TypeValueUtils.valueOf(merchant.state));
        }
        if (!Utility.isNullOrEmpty(merchant.country)) {
            receipt.storeCountry(TypeValueUtils.valueOf(merchant.country));
        }
        if (!Utility.isNullOrEmpty(merchant.name)) {
            // The lookup name gets confidence 100 but can still be replaced by the logo check
            // below.
            receipt.merchantName(TypeValueUtils.valueOf(merchant.name, 100.0f));
        }
        if (!Utility.isNullOrEmpty(merchant.yelpId)) {
            receipt.yelpId(merchant.yelpId);
        }
        if (!Utility.isNullOrEmpty(merchant.googlePlaceId)) {
            receipt.googlePlaceId(merchant.googlePlaceId);
        }
        if (!Utility.isNullOrEmpty(merchant.mallName)) {
            receipt.mallName(TypeValueUtils.valueOf(merchant.mallName));
        }
        // A store number of 0 counts as absent; Locale.US keeps the digits ASCII, e.g. 1234
        // becomes "1234".
        if (merchant.storeNumber != 0) {
            receipt.storeNumber(TypeValueUtils.valueOf(String.format(Locale.US, "%d", merchant.storeNumber)));
        }
        String merchantSource = merchant.merchantSource();
        if (!Utility.isNullOrEmpty(merchantSource)) {
            receipt.merchantSource(merchantSource);
        }
        // Runs after the name above, so a logo retailer with confidence over 0.5 wins; at 0.5 or
        // below, or when null, the lookup name stays.
        StringType recipeRetailerName = receipt.retailerFromLogo();
        if (recipeRetailerName != null && TypeValueUtils.confidence(recipeRetailerName) > 0.5) {
            receipt.merchantName(recipeRetailerName);
        }
        if (!Utility.isNullOrEmpty(merchant.channel)) {
            // Channel keeps the lookup's own confidence instead of a fixed one.
            receipt.channel(TypeValueUtils.valueOf(merchant.channel, merchant.channelConfidence));
        }
    }
}
