/*
 * Mutable holder for what is read from one receipt: merchant and store fields, totals, line items,
 * discounts, payment methods, raw text and scan diagnostics. Every setter, adder, clear and sort
 * method takes the instance lock, and most of them return this so calls can chain. Getters read
 * fields directly without the lock. The three list fields start empty and are returned by
 * reference, so callers see, and can change, the stored lists. charactersTotal and confidenceTotal
 * add to a running sum on each call instead of replacing it.
 */
package com.microblink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrPaymentMethod;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.PaymentMethodsMapper;
import com.microblink.internal.Utility;
import com.microblink.internal.candidate.Candidate;
import com.microblink.internal.merchant.MerchantResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Receipt {
    private StringType merchantName;
    private FloatType subTotal;
    private FloatType taxes;
    private FloatType total;
    /**
     * Never reassigned after the constructor: it is appended to, cleared or sorted in place, and
     * addOcrProduct does not reject null elements.
     */
    @NonNull
    private List<OcrProduct> ocrProducts;
    @NonNull
    private List<OcrDiscount> discounts;
    @NonNull
    private List<OcrPaymentMethod> paymentMethods;
    /**
     * A random UUID string set once in the constructor; there is no setter, so it stays fixed for
     * the life of the instance.
     */
    private String receiptId;
    private Retailer retailer;
    private DateTime purchaseDate;
    private StringType cashier;
    private StringType transaction;
    private StringType registerId;
    /**
     * yelpId and googlePlaceId are plain strings, unlike the StringType store fields around them.
     */
    private String yelpId;
    private String googlePlaceId;
    private StringType address;
    private StringType storePhone;
    private StringType storeNumber;
    private StringType storeCity;
    private StringType storeState;
    private StringType storeZip;
    private StringType storeCountry;

    /**
     * Created empty in the constructor and handed out by candidateMap() as the live map; no method
     * here adds to it, so its contents come from callers.
     */
    private Map<String, Candidate> candidateMap;

    //************************
    // Whole Raw Intermediate data
    //************************
    private ArrayList<String> rawResults;

    private StringType taxId;

    private StringType mallName;

    private StringType longTransactionId;

    private StringType last4Digits;

    /**
     * May stay null; the setter accepts null and the getter passes it through.
     */
    @Nullable
    private String merchantSource;

    /**
     * Holds the unknown retailer's banner id until detectedBannerId(int) replaces it.
     */
    private int detectedBannerId;

    private boolean foundTopEdge;

    private boolean foundBottomEdge;

    private StringType subtotalMatches;
    private StringType combinedRaw;

    private StringType merchantMatchGuess;

    /**
     * A running sum fed by confidenceTotal(float); the field is also public, so it can be written
     * directly as well as through the locked adder.
     */
    public float confidenceTotal;

    /**
     * A running count fed by charactersTotal(int); like confidenceTotal it is public and can be
     * written directly.
     */
    public int charactersTotal;

    private boolean loyaltyProgram;

    /**
     * Explicitly set to null in the constructor and only changed by logoMerchant(MerchantResult).
     */
    @Nullable
    private MerchantResult logoMerchant;

    @Nullable
    private StringType retailerFromLogo;

    @Nullable
    private StringType channel;

    /**
     * A per-instance monitor, so separate receipts never contend with each other; it is also
     * printed by toString.
     */
    private final Object lock = new Object();

    /**
     * Only the retailer comes from the caller. The lists and the map start empty, the counters
     * start at zero and the banner id starts at the unknown retailer's. A fresh random receiptId
     * is drawn, so two receipts built for the same retailer still have different ids.
     */
    public Receipt(Retailer retailer) {
        detectedBannerId = Retailer.UNKNOWN.bannerId();
        candidateMap = new HashMap<>();
        this.retailer = retailer;
        ocrProducts = new ArrayList<>();
        discounts = new ArrayList<>();
        paymentMethods = new ArrayList<>();
        receiptId = UUID.randomUUID().toString();
        rawResults = new ArrayList<>();
        logoMerchant = null;
        charactersTotal = 0;
        confidenceTotal = 0f;
    }

    /**
     * Appends without sorting or deduplication; call sortProductsByLineNumber afterwards when line
     * order matters.
     */
    public Receipt addOcrProduct(OcrProduct ocrProduct) {

        synchronized (lock) {
            ocrProducts.add(ocrProduct);
            return this;
        }
    }

    /**
     * Appends every element of the given list: a null list throws from addAll, and an empty one
     * changes nothing.
     */
    public void addPayments(List<OcrPaymentMethod> ocrPaymentMethods) {

        synchronized (lock) {

            paymentMethods.addAll(ocrPaymentMethods);
        }
    }

    /**
     * Raw results are kept in call order, and duplicates are kept.
     */
    public Receipt addRawResult(String receiptMultiblinkRawResult) {

        synchronized (lock) {

            rawResults.add(receiptMultiblinkRawResult);
            return this;
        }
    }

    /**
     * Returns the live map, not a copy, so a caller's changes show up in this receipt and in
     * toString.
     */
    public Map<String, Candidate> candidateMap() {

        return candidateMap;
    }

    public Receipt cashier(StringType cashier) {

        synchronized (lock) {
            this.cashier = cashier;
            return this;
        }
    }

    /**
     * This getter's name differs from the cashier(StringType) setter, but both use the cashier
     * field.
     */
    public StringType cashierId() {

        return cashier;
    }

    public Receipt channel(StringType channel) {

        synchronized (lock) {
            this.channel = channel;
            return this;    
        }
    }

    public StringType channel() {
        
        return channel;
    }

    public int charactersTotal() {

        return charactersTotal;
    }

    /**
     * Adds to the running count instead of replacing it: calls with 40 and then 25 leave 65, and a
     * negative length lowers the total.
     */
    public Receipt charactersTotal(int length) {

        synchronized (lock) {

            charactersTotal += length;
            return this;
        }
    }

    /**
     * Empties the list in place, so any reference earlier obtained from discounts() now sees an
     * empty list too.
     */
    public void clearDiscounts() {

        synchronized (lock) {

            discounts.clear();
        }
    }

    /**
     * Clears in place; references obtained from ocrProducts() see the change.
     */
    public void clearOcrProducts() {

        synchronized (lock) {

            ocrProducts.clear();
        }
    }

    /**
     * Clears the raw payment list that both ocrPaymentMethods() and paymentMethods() read.
     */
    public void clearPayments() {

        synchronized (lock) {

            paymentMethods.clear();
        }
    }

    public Receipt combinedRaw(StringType combinedRaw) {

        synchronized (lock) {

            this.combinedRaw = combinedRaw;
            return this;
        }
    }

    public StringType combinedRaw() {

        return combinedRaw;
    }

    public float confidenceTotal() {

        return confidenceTotal;
    }

    /**
     * Accumulates like charactersTotal(int): adding 0.8f and then 0.6f gives about 1.4f, subject
     * to float rounding.
     */
    public Receipt confidenceTotal(float confidence) {

        synchronized (lock) {

            confidenceTotal += confidence;
            return this;
        }
    }

    public int detectedBannerId() {

        return detectedBannerId;
    }

    public Receipt detectedBannerId(int bannerId) {

        synchronized (lock) {

            detectedBannerId = bannerId;
            return this;
        }
    }

    /**
     * Adds one discount at the end of the list; use sortCouponsByLineNumber to restore line order.
     */
    public void discount(OcrDiscount ocrDiscount) {

        synchronized (lock) {

            this.discounts.add(ocrDiscount);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<OcrDiscount> discounts() {

        return discounts;
    }

    /**
     * Appends to the existing discounts rather than replacing them, so call clearDiscounts first
     * to replace them; the list must be non-null, because addAll throws on null.
     */
    public void discounts(@NonNull List<OcrDiscount> discounts) {

        synchronized (lock) {

            this.discounts.addAll(discounts);
        }
    }

    public Receipt foundBottomEdge(boolean foundBottomEdge) {

        synchronized (lock) {

            this.foundBottomEdge = foundBottomEdge;
            return this;
        }
    }

    public boolean foundBottomEdge() {

        return foundBottomEdge;
    }

    public Receipt foundTopEdge(boolean foundTopEdge) {

        synchronized (lock) {

            this.foundTopEdge = foundTopEdge;
            return this;
        }
    }

    public boolean foundTopEdge() {

        return foundTopEdge;
    }

    public Receipt googlePlaceId(String googlePlaceId) {

        synchronized (lock) {

            this.googlePlaceId = googlePlaceId;
            return this;
        }
    }

    public String googlePlaceId() {

        return googlePlaceId;
    }

    public Receipt last4Digits(StringType last4Digits) {

        synchronized (lock) {

            this.last4Digits = last4Digits;
            return this;
        }
    }

    public StringType last4Digits() {

        return last4Digits;
    }

    public Receipt logoMerchant(MerchantResult merchantResult) {

        synchronized (lock) {

            this.logoMerchant = merchantResult;
            return this;
        }
    }

    /**
     * May return null, which is the constructor's value until a merchant result is set.
     */
    public MerchantResult logoMerchant() {

        return logoMerchant;
    }

    public Receipt longTransactionId(StringType longTransactionId) {

        synchronized (lock) {

            this.longTransactionId = longTransactionId;
            return this;
        }
    }

    public StringType longTransactionId() {

        return longTransactionId;
    }

    public Receipt loyaltyProgram(boolean loyaltyProgram) {

        synchronized (lock) {

            this.loyaltyProgram = loyaltyProgram;
            return this;
        }
    }

    public boolean loyaltyProgram() {

        return loyaltyProgram;
    }

    public Receipt mallName(StringType mallName) {

        synchronized (lock) {

            this.mallName = mallName;
            return this;
        }
    }

    public StringType mallName() {

        return mallName;
    }

    public Receipt merchantMatchGuess(StringType merchentMatchGuess) {

        synchronized (lock) {

            this.merchantMatchGuess = merchentMatchGuess;
            return this;
        }
    }

    public StringType merchantMatchGuess() {

        return merchantMatchGuess;
    }

    public Receipt merchantName(StringType merchantName) {

        synchronized (lock) {

            this.merchantName = merchantName;
            return this;
        }
    }

    public StringType merchantName() {

        return merchantName;
    }

    /**
     * Null is accepted and stored as-is.
     */
    public Receipt merchantSource(@Nullable String merchantSource) {

        synchronized (lock) {

            this.merchantSource = merchantSource;
            return this;
        }
    }

    public String merchantSource() {

        return merchantSource;
    }

    /**
     * Returns the live raw list; paymentMethods() gives the mapped form instead.
     */
    public List<OcrPaymentMethod> ocrPaymentMethods() {

        return paymentMethods;
    }

    /**
     * Returns the live list, whose order is insertion order unless sortProductsByLineNumber has
     * run.
     */
    public List<OcrProduct> ocrProducts() {

        return ocrProducts;
    }

    /**
     * Maps the raw list through a new PaymentMethodsMapper on each call, so the result is rebuilt
     * every time; it returns null, not an empty list, when no payment methods are stored.
     */
    public List<PaymentMethod> paymentMethods() {

        if (!Utility.isNullOrEmpty(paymentMethods)) {

            return new PaymentMethodsMapper().transform(paymentMethods);
        }

        return null;
    }

    /**
     * Reads the purchaseDate field; the method name adds DateTime, but it is the same value.
     */
    public DateTime purchaseDateTime() {

        return purchaseDate;
    }

    public Receipt purchaseDateTime(DateTime purchaseDateTime) {

        synchronized (lock) {
            this.purchaseDate = purchaseDateTime;
            return this;
        }
    }

    /**
     * Returns the live list in the order addRawResult was called.
     */
    public ArrayList<String> rawResults() {

        return rawResults;
    }

    public String receiptId() {

        return receiptId;
    }

    public Receipt registerId(StringType registerId) {

        synchronized (lock) {
            this.registerId = registerId;
            return this;
        }
    }

    public StringType registerId() {

        return registerId;
    }

    /**
     * Set only by the constructor; there is no setter.
     */
    public Retailer retailer() {

        return retailer;
    }

    public Receipt retailerFromLogo(StringType retailerFromLogo) {

        synchronized (lock) {
            this.retailerFromLogo = retailerFromLogo;
            return this;
        }
    }

    public StringType retailerFromLogo() {

        return retailerFromLogo;
    }

    public void sortCouponsByLineNumber() {

        synchronized (lock) {

            Collections.sort(discounts, new Comparator<OcrDiscount>() {
                @Override
                public int compare(OcrDiscount o1, OcrDiscount o2) {
                    return o1.line - o2.line;
                }
            });
        }
    }

    /**
     * Same ordering rule as sortCouponsByLineNumber, applied to ocrProducts.
     */
    public void sortProductsByLineNumber() {

        synchronized (lock) {

            Collections.sort(ocrProducts, new Comparator<OcrProduct>() {
                @Override
                public int compare(OcrProduct o1, OcrProduct o2) {
                    return o1.line - o2.line;
                }
            });
        }
    }
    
    /**
     * Writes the field named address, which is the name toString prints.
     */
    public Receipt storeAddress(StringType address) {

        synchronized (lock) {
            this.address = address;
            return this;
        }
    }

    public StringType storeAddress() {
        return address;
    }

    public Receipt storeCity(StringType city) {

        synchronized (lock) {
            this.storeCity = city;
            return this;
        }
    }

    public StringType storeCity() {
        return storeCity;
    }

    public Receipt storeCountry(StringType country) {

        synchronized (lock) {
            this.storeCountry = country;
            return this;
        }
    }

    public StringType storeCountry() {
        return storeCountry;
    }

    public Receipt storeNumber(StringType storeNumber) {

        synchronized (lock) {
            this.storeNumber = storeNumber;
            return this;
        }
    }

    public StringType storeNumber() {
        return storeNumber;
    }

    public Receipt storePhone(StringType storePhone) {

        synchronized (lock) {
            this.storePhone = storePhone;
            return this;
        }
    }

    public StringType storePhone() {
        return storePhone;
    }

    public Receipt storeState(StringType state) {

        synchronized (lock) {
            this.storeState = state;
            return this;
        }
    }

    public StringType storeState() {
        return storeState;
    }

    public Receipt storeZip(StringType zip) {

        synchronized (lock) {
            this.storeZip = zip;
            return this;
        }
    }

    public StringType storeZip() {
        return storeZip;
    }

    public FloatType subTotal() {

        return subTotal;
    }

    public Receipt subTotal(FloatType subTotal) {

        synchronized (lock) {

            this.subTotal = subTotal;
            return this;
        }
    }

    public Receipt subtotalMatches(StringType subtotalMatches) {

        synchronized (lock) {

            this.subtotalMatches = subtotalMatches;
            return this;
        }
    }

    public StringType subtotalMatches() {

        return subtotalMatches;
    }

    public Receipt taxId(StringType taxId) {

        synchronized (lock) {

            this.taxId = taxId;
            return this;
        }
    }

    public StringType taxId() {

        return taxId;
    }

    public FloatType taxes() {
        return taxes;
    }

    public Receipt taxes(FloatType taxes) {

        synchronized (lock) {
            this.taxes = taxes;
            return this;
        }
    }

    /**
     * Prints every field, including the lock object and the full lists and map, so the output
     * grows with the number of products, discounts and raw results.
     */
    @Override
    public String toString() {
        return "Receipt{" +
                "lock=" + lock +
                ", ocrProducts=" + ocrProducts +
                ", discounts=" + discounts +
                ", paymentMethods=" + paymentMethods +
                ", receiptId='" + receiptId + '\'' +
                ", subTotal=" + subTotal +
                ", total=" + total +
                ", taxes=" + taxes +
                ", purchaseDate=" + purchaseDate +
                ", cashier=" + cashier +
                ", transaction=" + transaction +
                ", registerId=" + registerId +
                ", merchantName=" + merchantName +
                ", retailer=" + retailer +
                ", storePhone=" + storePhone +
                ", storeNumber=" + storeNumber +
                ", storeCity=" + storeCity +
                ", storeState=" + storeState +
                ", storeZip=" + storeZip +
                ", storeCountry=" + storeCountry +
                ", yelpId='" + yelpId + '\'' +
                ", googlePlaceId='" + googlePlaceId + '\'' +
                ", address=" + address +
                ", candidateMap=" + candidateMap +
                ", rawResults=" + rawResults +
                ", taxId=" + taxId +
                ", mallName=" + mallName +
                ", longTransactionId=" + longTransactionId +
                ", last4Digits=" + last4Digits +
                ", merchantSource='" + merchantSource + '\'' +
                ", detectedBannerId=" + detectedBannerId +
                ", retailerFromLogo=" + retailerFromLogo +
                ", foundTopEdge=" + foundTopEdge +
                ", foundBottomEdge=" + foundBottomEdge +
                ", subtotalMatches=" + subtotalMatches +
                ", combinedRaw=" + combinedRaw +
                ", merchantMatchGuess=" + merchantMatchGuess +
                ", confidenceTotal=" + confidenceTotal +
                ", charactersTotal=" + charactersTotal +
                ", loyaltyProgram=" + loyaltyProgram +
                ", logoMerchant=" + logoMerchant +
                ", channel=" + channel +
                '}';
    }

    public FloatType total() {

        return total;
    }

    public Receipt total(FloatType total) {

        synchronized (lock) {

            this.total = total;
            return this;
        }
    }

    /**
     * The setter is named transaction, and its getter is transactionId(); both use the transaction
     * field.
     */
    public Receipt transaction(StringType transactionId) {

        synchronized (lock) {

            this.transaction = transactionId;
            return this;
        }
    }

    public StringType transactionId() {

        return transaction;
    }

    /**
     * A plain string that is stored as given, with no check.
     */
    public Receipt yelpId(String yelpId) {

        synchronized (lock) {

            this.yelpId = yelpId;
            return this;
        }
    }

    public String yelpId() {

        return yelpId;
    }

}
