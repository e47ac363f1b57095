/*
 * Holds what one recognition pass produced as public mutable fields, most of them a value plus a
 * float confidence with the matching name. Numeric fields start at 0 and reference fields at null,
 * except ocrConfidence, which the constructor sets to -1. Callers fill the fields directly.
 * detectedBannerId() and hasProducts() are the only derived reads, and toString() prints every
 * field.
 */
package com.microblink;

import com.microblink.internal.Logger;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrPaymentMethod;
import com.microblink.internal.OcrPhone;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.Utility;

import java.util.Arrays;

public final class OcrResult implements RecognizerResult {

    /*****************************************************************************************
     * Definitions
     *****************************************************************************************/

    private static final String TAG = "OcrResult";

    /*****************************************************************************************
     * Fields
     *****************************************************************************************/

    public String merchantLogo;
    /**
     * These three merchant strings have no confidence partner, unlike most of the fields below.
     */
    public String merchantCsv;
    public String merchantSource;

    /**
     * Each value here is paired with the float next to it; a confidence of 0 can mean either unset
     * or a real zero, because nothing separates the two.
     */
    public String longTransactionId;
    public float longTransactionIdConfidence;
    public String last4Digits;
    public float last4DigitsConfidence;

    /**
     * merchantMatchName, merchantMatchGuess and merchantCandidates are separate fields with
     * separate confidences; nothing in this class links them.
     */
    public String merchantMatchName;
    public float merchantMatchNameConfidence;

    /**
     * The banner ID stays as text; detectedBannerId() converts it to an int.
     */
    public String merchantMatchBannerId;
    public float merchantMatchBannerIdConfidence;

    /**
     * Amounts are stored as floats, so values such as 0.10 are only approximated in binary.
     */
    public float subTotal;
    public float subTotalConfidence;
    public float total;
    public float totalConfidence;
    public float taxes;
    public float taxesConfidence;

    /**
     * Date and time are kept as unparsed strings, each with its own confidence below.
     */
    public String date;
    public String time;

    public float dateConfidence;
    public float timeConfidence;

    public String cashier;
    public float cashierConfidence;
    public String transaction;
    public float transactionConfidence;
    public String register;
    public float registerConfidence;
    public String store;
    public float storeConfidence;

    /**
     * These arrays may stay null; hasProducts() treats null and empty alike, and toString() prints
     * a null array as "null".
     */
    public OcrDiscount[] discounts;
    public OcrProduct[] products;
    public OcrPhone[] phones;
    public OcrPaymentMethod[] paymentMethods;

    public StatsResults stats;
    public String rawResults;
    public String mall;
    public float mallConfidence;
    public String taxId;
    public float taxIdConfidence;

    /**
     * retailerName and the street, city, state and zip fields below are stored independently of
     * the merchant match fields above.
     */
    public String retailerName;
    public float retailerNameConfidence;

    public String street;
    public float streetConfidence;
    public String city;
    public float cityConfidence;
    public String state;
    public float stateConfidence;
    public String zip;
    public float zipConfidence;

    public String merchantCandidates;
    public float merchantCandidatesConfidence;

    public String merchantMatchGuess;
    public float merchantMatchGuessConfidence;

    public String subtotalMatches;
    public float subtotalMatchesConfidence;

    public String combinedRaw;
    public float combinedRawConfidence;

    public float confidenceTotal;
    public int charactersTotal;

    /**
     * Starts at -1 from the constructor, so -1 means it was never filled, unlike the other
     * confidences, which start at 0.
     */
    public float ocrConfidence;

    /**
     * A Boolean rather than boolean, so null is a third state separate from false.
     */
    public Boolean loyaltyProgram;

    public String channel;
    public float channelConfidence;

    /*****************************************************************************************
     * Init
     *****************************************************************************************/

    public OcrResult() {
        this.ocrConfidence = -1;
    }

    /*****************************************************************************************
     * Public API
     *****************************************************************************************/

    public int detectedBannerId() {
        // Example: "1024" returns 1024, while null, "", "12a" or "99999999999" (past int range)
        // return -1, and a parse failure is logged rather than thrown.
        if (!Utility.isNullOrEmpty(merchantMatchBannerId)) {
            try {
                return Integer.parseInt(merchantMatchBannerId);
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
        }
        return -1;
    }

    public boolean hasProducts() {
        // True only for a non-null array with at least one element; an empty array gives false.
        return products != null && products.length > 0;
    }

    /*****************************************************************************************
     * Overrides
     *****************************************************************************************/

    @Override
    public String toString() {
        // Strings are quoted, numbers and confidences are printed as they are, and arrays are
        // expanded element by element through Arrays.toString, so a receipt with many products
        // makes this string long.
        return "OcrResult{" +
                "merchantLogo='" + merchantLogo + '\'' +
                ", merchantCsv='" + merchantCsv + '\'' +
                ", merchantSource='" + merchantSource + '\'' +
                ", longTransactionId='" + longTransactionId + '\'' +
                ", longTransactionIdConfidence=" + longTransactionIdConfidence +
                ", last4Digits='" + last4Digits + '\'' +
                ", last4DigitsConfidence=" + last4DigitsConfidence +
                ", merchantMatchName='" + merchantMatchName + '\'' +
                ", merchantMatchNameConfidence=" + merchantMatchNameConfidence +
                ", merchantMatchBannerId='" + merchantMatchBannerId + '\'' +
                ", merchantMatchBannerIdConfidence=" + merchantMatchBannerIdConfidence +
                ", subTotal=" + subTotal +
                ", subTotalConfidence=" + subTotalConfidence +
                ", total=" + total +
                ", totalConfidence=" + totalConfidence +
                ", taxes=" + taxes +
                ", taxesConfidence=" + taxesConfidence +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", dateConfidence=" + dateConfidence +
                ", timeConfidence=" + timeConfidence +
                ", cashier='" + cashier + '\'' +
                ", cashierConfidence=" + cashierConfidence +
                ", transaction='" + transaction + '\'' +
                ", transactionConfidence=" + transactionConfidence +
                ", register='" + register + '\'' +
                ", registerConfidence=" + registerConfidence +
                ", store='" + store + '\'' +
                ", storeConfidence=" + storeConfidence +
                ", discounts=" + Arrays.toString(discounts) +
                ", products=" + Arrays.toString(products) +
                ", phones=" + Arrays.toString(phones) +
                ", paymentMethods=" + Arrays.toString(paymentMethods) +
                ", stats=" + stats +
                ", rawResults='" + rawResults + '\'' +
                ", mall='" + mall + '\'' +
                ", mallConfidence=" + mallConfidence +
                ", taxId='" + taxId + '\'' +
                ", taxIdConfidence=" + taxIdConfidence +
                ", retailerName='" + retailerName + '\'' +
                ", retailerNameConfidence=" + retailerNameConfidence +
                ", street='" + street + '\'' +
                ", streetConfidence=" + streetConfidence +
                ", city='" + city + '\'' +
                ", cityConfidence=" + cityConfidence +
                ", state='" + state + '\'' +
                ", stateConfidence=" + stateConfidence +
                ", zip='" + zip + '\'' +
                ", zipConfidence=" + zipConfidence +
                ", merchantCandidates='" + merchantCandidates + '\'' +
                ", merchantCandidatesConfidence=" + merchantCandidatesConfidence +
                ", merchantMatchGuess='" + merchantMatchGuess + '\'' +
                ", merchantMatchGuessConfidence=" + merchantMatchGuessConfidence +
                ", subtotalMatches='" + subtotalMatches + '\'' +
                ", subtotalMatchesConfidence=" + subtotalMatchesConfidence +
                ", combinedRaw='" + combinedRaw + '\'' +
                ", combinedRawConfidence=" + combinedRawConfidence +
                ", confidenceTotal=" + confidenceTotal +
                ", charactersTotal=" + charactersTotal +
                ", ocrConfidence=" + ocrConfidence +
                ", loyaltyProgram=" + loyaltyProgram +
                ", channel='" + channel + '\'' +
                ", channelConfidence=" + channelConfidence +
                '}';
    }
}
