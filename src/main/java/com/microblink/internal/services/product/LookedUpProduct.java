package com.microblink.internal.services.product;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Read-only view of one product match as deserialized by Gson from the lookup response. Every
 * field is set by Gson from the JSON key in its annotation; there are no setters, so values change
 * only through deserialization.
 */
public final class LookedUpProduct {

    // region - Properties
    /**
     * Brand of the product. e.g. Kraft, Kashi
     */
    @SerializedName("brand")
    private String brand;

    /**
     * Category for the product, if any
     */
    @SerializedName("category")
    private String category;

    /**
     * Competitor rewards group for the product, if any. This group maps to competitor brands.
     * e.g. Tropicana, Minute Maid may have `OJ` as `competitor_rewards_group`
     */
    @SerializedName("competitor_rewards_group")
    private String competitorRewardsGroup;

    /**
     * Department for the product, if any
     */
    @SerializedName("department")
    private String department;

    /**
     * Number of frags matched.
     */
    @SerializedName("frags_matched")
    private int fragsMatched;

    /**
     * Unique id for the product
     */
    @SerializedName("id")
    private long id;

    /**
     * Image url for the product, if any
     */
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Major category for the product, if any
     */
    @SerializedName("major_category")
    private String majorCategory;

    /**
     * Price of the product.
     */
    @SerializedName("price")
    private BigDecimal price;

    /**
     * Probability. Defaults to -1 when not present in the response.
     */
    @SerializedName("probability")
    private double probability = -1;

    /**
     * Product name for the product, if any
     */
    @SerializedName("product_name")
    private String productName;

    /**
     * The rewards_group is the big category for the product, if any.
     */
    @SerializedName("rewards_group")
    private String rewardsGroup;

    /**
     * Filled from the "receipt_product_number" key; exposed as rpn().
     */
    @SerializedName("receipt_product_number")
    private String rpn;

    /**
     * Score of the match.
     */
    @SerializedName("score")
    private double score;

    /**
     * Sector for the product, if any
     */
    @SerializedName("sector")
    private String sector;

    /**
     * Size for the product, if any
     */
    @SerializedName("size")
    private String size;

    /**
     * Receipt short description of the product.
     */
    @SerializedName("receipt_short_description")
    private String receiptShortDescription;

    /**
     * Possible store brand flag.
     * NOTE: Stays `false` if that field is null or not present in the response.
     */
    @SerializedName("store_brand")
    private boolean storeBrand;

    /**
     * Sub category for the product, if any
     */
    @SerializedName("sub_category")
    private String subCategory;

    /**
     * Filled from the "upc" key; stays null when the key is absent.
     */
    @SerializedName("upc")
    private String upc;
    // endregion

    // region - Methods
    public String brand() {
        // Null when the response has no "brand" key; the same holds for every String getter in
        // this class.
        return this.brand;
    }

    public String category() {
        return this.category;
    }

    public String competitorRewardsGroup() {
        return this.competitorRewardsGroup;
    }

    public String department() {
        return this.department;
    }

    /**
     * Zero when the response has no "frags_matched" key.
     */
    public int fragsMatched() {
        return this.fragsMatched;
    }

    /**
     * Zero when the response has no "id" key, so zero cannot tell a missing id from a real one.
     */
    public long id() {
        return this.id;
    }

    public String imageUrl() {
        return this.imageUrl;
    }

    public String majorCategory() {
        return this.majorCategory;
    }

    /**
     * Null when the response has no "price" key; callers must check before arithmetic.
     */
    public BigDecimal price() {
        return this.price;
    }

    /**
     * Returns -1 when the key was absent, which tells it apart from a sent probability of 0.
     */
    public double probability() {
        return this.probability;
    }

    public String productName() {
        return this.productName;
    }

    public String rewardsGroup() {
        return this.rewardsGroup;
    }

    public String rpn() {
        return this.rpn;
    }

    /**
     * Zero when the response has no "score" key.
     */
    public double score() {
        return this.score;
    }

    public String sector() {
        return this.sector;
    }

    /**
     * Backed by the "receipt_short_description" key, so the getter name differs from the field
     * name.
     */
    public String shortDescription() {
        return this.receiptShortDescription;
    }

    public String size() {
        return this.size;
    }

    public boolean storeBrand() {
        return this.storeBrand;
    }

    public String subCategory() {
        return this.subCategory;
    }

    @Override
    public String toString() {
        // Lists every field, including upc and rpn, so new fields must be added here by hand.
        return "LookedUpProduct{" +
                "department='" + department + '\'' +
                ", fragsMatched=" + fragsMatched +
                ", id=" + id +
                ", majorCategory='" + majorCategory + '\'' +
                ", probability=" + probability +
                ", score=" + score +
                ", subCategory='" + subCategory + '\'' +
                ", storeBrand=" + storeBrand +
                ", sector='" + sector + '\'' +
                ", price=" + price +
                ", brand='" + brand + '\'' +
                ", category='" + category + '\'' +
                ", rpn='" + rpn + '\'' +
                ", upc='" + upc + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", size='" + size + '\'' +
                ", receiptShortDescription='" + receiptShortDescription + '\'' +
                ", rewardsGroup='" + rewardsGroup + '\'' +
                ", competitorRewardsGroup='" + competitorRewardsGroup + '\'' +
                '}';
    }

    public String upc() {
        return this.upc;
    }
    // endregion
}
