/*
 * Gson model of the whole validation reply, split into qualified and unqualified promotion entries
 * plus top-level errors and a message. PromotionServiceImpl returns it as parsed and also
 * serializes it back to JSON for logging, so the serialized names here shape the logged text too.
 */
package com.microblink.internal.services.promotions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of validating a receipt against promotions.
 */
public final class QualifiedPromotions {

    /**
     * Each list is null, not empty, when its key is absent from the reply.
     */
    @SerializedName("qualified")
    private List<QualifiedPromotion> qualified;
    @SerializedName("unqualified")
    private List<QualifiedPromotion> unqualified;
    @SerializedName("errors")
    private List<QualifiedError> errors;
    @SerializedName("message")
    private String message;

    public List<QualifiedError> errors() {
        return errors;
    }

    public String message() {
        return message;
    }

    public List<QualifiedPromotion> qualified() {
        return qualified;
    }

    @Override
    public String toString() {
        return "QualifiedPromotions{" +
                "message='" + message + '\'' +
                ", qualified=" + qualified +
                ", unqualified=" + unqualified +
                ", errors=" + errors +
                '}';
    }

    public List<QualifiedPromotion> unqualified() {
        return unqualified;
    }

}
