/*
 * Gson-bound description of a single promotion as returned by the validation endpoint, exposed
 * through read-only accessors and a toString used when the reply is printed. Dates arrive as raw
 * strings and are not parsed here. The primitive id and count fields default to 0 when their key
 * is missing, so a real 0 cannot be told apart from an absent value, while reference fields
 * default to null.
 */
package com.microblink.internal.services.promotions;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class QualifiedPromotionInfo {
    @SerializedName("id")
    private long id;
    @SerializedName("promotion_name")
    private String name;
    @SerializedName("submission_date")
    private String submissionDate;
    @SerializedName("purchased_date")
    private String purchasedDate;
    /**
     * The counts are plain ints, and no relation between current, maximum and qualifying counts is
     * checked here.
     */
    @SerializedName("current_receipt_count")
    private int currentReceiptCount;
    @SerializedName("max_submissions")
    private int maxSubmissions;
    @SerializedName("qualifying_receipt_count")
    private int qualifyingReceiptCount;
    @SerializedName("slug")
    private String slug;
    /**
     * BigDecimal keeps the parsed reward amount exact, so a value like 0.1 does not pick up binary
     * floating-point rounding.
     */
    @SerializedName("reward_value")
    private BigDecimal rewardValue;
    @SerializedName("reward_currency")
    private String rewardCurrency;
    @SerializedName("promotions_per_receipt")
    private int promotionsPerReceipt;
    @SerializedName("promotion_type")
    private String type;

    public int currentReceiptCount() {
        return currentReceiptCount;
    }

    public long id() {
        return id;
    }

    public int maxSubmissions() {
        return maxSubmissions;
    }

    public String name() {
        return name;
    }

    public int promotionsPerReceipt() {
        return promotionsPerReceipt;
    }

    public String purchasedDate() {
        return purchasedDate;
    }

    public int qualifyingReceiptCount() {
        return qualifyingReceiptCount;
    }

    public String rewardCurrency() {
        return rewardCurrency;
    }

    public BigDecimal rewardValue() {
        return rewardValue;
    }

    public String slug() {
        return slug;
    }

    public String submissionDate() {
        return submissionDate;
    }

    /**
     * Lists every field, including type, whose accessor sits after this method.
     */
    @Override
    public String toString() {
        return "QualifiedPromotionInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", submissionDate='" + submissionDate + '\'' +
                ", purchasedDate='" + purchasedDate + '\'' +
                ", currentReceiptCount=" + currentReceiptCount +
                ", maxSubmissions=" + maxSubmissions +
                ", qualifyingReceiptCount=" + qualifyingReceiptCount +
                ", slug='" + slug + '\'' +
                ", rewardValue=" + rewardValue +
                ", rewardCurrency='" + rewardCurrency + '\'' +
                ", promotionsPerReceipt=" + promotionsPerReceipt +
                ", type='" + type + '\'' +
                '}';
    }

    public String type() {
        return type;
    }

}
