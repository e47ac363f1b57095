/*
 * Gson-bound entry for one promotion in a validation reply, holding the promotion's details, any
 * errors for it and a list of qualifying product indices. There are no setters, so Gson fills the
 * fields from the JSON keys, and each stays null when its key is absent.
 */
package com.microblink.internal.services.promotions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class QualifiedPromotion {
    @SerializedName("errors")
    private List<QualifiedError> errors;
    @SerializedName("qualified_product_indices")
    private List<Integer> productIndices;
    @SerializedName("promotion")
    private QualifiedPromotionInfo promotion;

    public List<QualifiedError> errors() {
        return errors;
    }

    public List<Integer> productIndices() {
        return productIndices;
    }

    public QualifiedPromotionInfo promotion() {
        return promotion;
    }

    @Override
    public String toString() {
        return "QualifiedPromotion{" +
                "promotion=" + promotion +
                ", errors=" + errors +
                ", productIndices=" + productIndices +
                '}';
    }
}
