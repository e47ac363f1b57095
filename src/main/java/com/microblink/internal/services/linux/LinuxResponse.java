/*
 * Gson model of the recognition server's JSON reply. Each SerializedName binds a JSON key to a
 * private field, and read-only accessors expose the fields to LinuxResultsTransformer, which
 * copies them into an OcrResult. Recognized values arrive as StringType or FloatType wrappers,
 * which the transformer splits into a value and a confidence, while merchant details, raw text,
 * error and SDK version are plain strings. Primitive fields fall back to 0 or false when a key is
 * absent, and object fields stay null, which is why every consumer null-checks them.
 */
package com.microblink.internal.services.linux;

import com.google.gson.annotations.SerializedName;
import com.microblink.FloatType;
import com.microblink.StringType;
import com.microblink.internal.services.ServiceResponse;

import java.util.List;

public final class LinuxResponse extends ServiceResponse {

    /**
     * This field is a primitive, so it reads 0 when the reply omits it.
     */
    @SerializedName("banner_id")
    private int bannerId;
    @SerializedName("cashier")
    private StringType cashier;
    @SerializedName("channel")
    private StringType channel;
    @SerializedName("date")
    private StringType date;
    /**
     * The list may be null or empty. LinuxResultsTransformer skips null elements and maps the rest
     * with LinuxDiscountMapper.
     */
    @SerializedName("discounts")
    private List<Discount> discounts;
    /**
     * This is a plain string rather than a StringType. It is set either from the JSON or directly
     * by the String constructor.
     */
    @SerializedName("error")
    private String error;
    @SerializedName("last4cc")
    private StringType last4cc;
    @SerializedName("long_transaction")
    private StringType longTransactionId;
    /**
     * This field is a primitive, so a reply without this key reads as false.
     */
    @SerializedName("loyalty_program")
    private boolean loyaltyProgram;
    @SerializedName("merchant_csv")
    private String merchantCsv;
    @SerializedName("merchant_logo")
    private String merchantLogo;
    /**
     * The guess is copied to OcrResult only when non-empty, and then it is given a fixed
     * confidence of 100.
     */
    @SerializedName("merchant_guess")
    private String merchantMatchGuess;
    @SerializedName("merchant_name")
    private String merchantName;
    @SerializedName("merchant_source")
    private String merchantSource;
    /**
     * The transformer treats this confidence as a 0–100 scale and divides it by 100 when it is
     * positive, so 87.5 becomes 0.875.
     */
    @SerializedName("ocr_confidence")
    private float ocrConfidence;
    /**
     * This key is camel-case, unlike the snake_case keys of the other fields.
     */
    @SerializedName("paymentMethods")
    private List<PaymentMethod> paymentMethods;
    /**
     * Each non-null entry becomes an OcrPhone that holds only the text.
     */
    @SerializedName("phones")
    private List<StringType> phones;
    /**
     * The transformer skips null entries and sends every other entry through LinuxProductMapper.
     */
    @SerializedName("products")
    private List<Product> products;
    /**
     * The raw text is copied verbatim into OcrResult.rawResults.
     */
    @SerializedName("raw_text")
    private String rawText;
    @SerializedName("register")
    private StringType register;
    @SerializedName("sdk_version")
    private String sdkVersion;
    @SerializedName("store")
    private StringType store;
    @SerializedName("store_city")
    private StringType storeCity;
    @SerializedName("store_state")
    private StringType storeState;
    @SerializedName("store_street")
    private StringType storeStreet;
    @SerializedName("store_zip")
    private StringType storeZip;
    @SerializedName("subtotal")
    private FloatType subtotal;
    /**
     * This field is a primitive. The transformer turns true into the string YES and false into
     * null.
     */
    @SerializedName("subtotal_matches")
    private boolean subtotalMatches;
    @SerializedName("tax_id")
    private StringType taxId;
    @SerializedName("taxes")
    private FloatType taxes;
    @SerializedName("time")
    private StringType time;
    @SerializedName("total")
    private FloatType total;
    @SerializedName("transaction")
    private StringType transaction;

    /**
     * Used by Gson when parsing and by LinuxService.EMPTY. Every field declared here keeps its
     * Java default until set.
     */
    public LinuxResponse() {
        //no-op
    }

    /**
     * Builds a reply that carries only an error message, with every other field declared here at
     * its default.
     */
    public LinuxResponse(String error) {
        this.error = error;
    }

    public int bannerId() {
        return bannerId;
    }

    public StringType cashier() {
        return cashier;
    }

    public StringType channel() {
        return channel;
    }

    public StringType date() {
        return date;
    }

    public List<Discount> discounts() {
        return discounts;
    }

    public String error() {
        return error;
    }

    public StringType last4cc() {
        return last4cc;
    }

    public StringType longTransactionId() {
        return longTransactionId;
    }

    public boolean loyaltyProgram() {
        return loyaltyProgram;
    }

    public String merchantCsv() {
        return merchantCsv;
    }

    public String merchantLogo() {
        return merchantLogo;
    }

    public String merchantMatchGuess() {
        return merchantMatchGuess;
    }

    public String merchantName() {
        return merchantName;
    }

    public String merchantSource() {
        return merchantSource;
    }

    public float ocrConfidence() {
        return ocrConfidence;
    }

    public List<PaymentMethod> paymentMethods() {
        return paymentMethods;
    }

    public List<StringType> phones() {
        return phones;
    }

    public List<Product> products() {
        return products;
    }

    public String rawText() {
        return rawText;
    }

    public StringType register() {
        return register;
    }

    public String sdkVersion() {
        return sdkVersion;
    }

    public StringType store() {
        return store;
    }

    public StringType storeCity() {
        return storeCity;
    }

    public StringType storeState() {
        return storeState;
    }

    public StringType storeStreet() {
        return storeStreet;
    }

    public StringType storeZip() {
        return storeZip;
    }

    public FloatType subtotal() {
        return subtotal;
    }

    public boolean subtotalMatches() {
        return subtotalMatches;
    }

    public StringType taxId() {
        return taxId;
    }

    public FloatType taxes() {
        return taxes;
    }

    public StringType time() {
        return time;
    }

    /**
     * Covers every field declared here. Plain String fields are wrapped in single quotes, and the
     * rest are printed through their own toString.
     */
    @Override
    public String toString() {
        return "LinuxResponse{" +
                "longTransactionId=" + longTransactionId +
                ", channel=" + channel +
                ", error='" + error + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", bannerId=" + bannerId +
                ", merchantLogo='" + merchantLogo + '\'' +
                ", phones=" + phones +
                ", products=" + products +
                ", cashier=" + cashier +
                ", date=" + date +
                ", discounts=" + discounts +
                ", merchantCsv='" + merchantCsv + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", merchantSource='" + merchantSource + '\'' +
                ", paymentMethods=" + paymentMethods +
                ", rawText='" + rawText + '\'' +
                ", register=" + register +
                ", store=" + store +
                ", storeCity=" + storeCity +
                ", storeState=" + storeState +
                ", storeStreet=" + storeStreet +
                ", storeZip=" + storeZip +
                ", subtotal=" + subtotal +
                ", taxes=" + taxes +
                ", transaction=" + transaction +
                ", total=" + total +
                ", taxId=" + taxId +
                ", time=" + time +
                ", last4cc=" + last4cc +
                ", subtotalMatches=" + subtotalMatches +
                ", merchantMatchGuess='" + merchantMatchGuess + '\'' +
                ", ocrConfidence=" + ocrConfidence +
                ", loyaltyProgram=" + loyaltyProgram +
                '}';
    }

    public FloatType total() {
        return total;
    }

    public StringType transaction() {
        return transaction;
    }
}
