/*
 * The Gson model of one entry in the results array: the main product, possible matches, similar
 * products, fuzzy strings, an index and a sensitivity flag. Only deserialization fills the fields,
 * and the accessors only read them. Any list or object missing from the JSON stays null.
 */
package com.microblink.internal.services.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProductResult {

    // region - Properties

    @SerializedName("fuzzy_rpn")
    private String fuzzyRpn;
    /**
     * Parsed from the response as it comes. Every request built by ProductServiceImpl sets
     * perform_fuzzy to 1.
     */
    @SerializedName("fuzzy_rsd")
    private String fuzzyRsd;
    @SerializedName("possible_matches")
    private List<LookedUpProduct> possibleMatches;
    @SerializedName("product_data")
    private LookedUpProduct product;
    /**
     * Kept as the String the response gives. It is not converted to a number.
     */
    @SerializedName("index")
    private String productIndex;
    /**
     * Stays false when is_sensitive is missing, because Gson leaves the primitive default in
     * place.
     */
    @SerializedName("is_sensitive")
    private boolean sensitive;
    @SerializedName("similar_products")
    private List<LookedUpProduct> suggestions;
    // endregion

    // region - Methods
    public String fuzzyRpn() {
        return this.fuzzyRpn;
    }

    public String fuzzyRsd() {
        return this.fuzzyRsd;
    }

    public List<LookedUpProduct> possibleMatches() {
        return this.possibleMatches;
    }

    /**
     * Null when product_data is missing from the JSON. It is separate from the possible_matches
     * and similar_products lists.
     */
    public LookedUpProduct product() {
        return this.product;
    }

    public String productIndex() {
        return this.productIndex;
    }

    public boolean sensitive() {
        return this.sensitive;
    }

    public List<LookedUpProduct> suggestions() {
        return this.suggestions;
    }

    @Override
    public String toString() {
        return "ProductResult{" +
                "productIndex='" + productIndex + '\'' +
                ", suggestions=" + suggestions +
                ", product=" + product +
                ", possibleMatches=" + possibleMatches +
                ", sensitive=" + sensitive +
                ", fuzzyRsd='" + fuzzyRsd + '\'' +
                ", fuzzyRpn='" + fuzzyRpn + '\'' +
                '}';
    }
    // endregion
}
