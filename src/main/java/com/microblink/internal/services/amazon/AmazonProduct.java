/*
 * Gson-mapped model of one purchased product, with JSON names set by @SerializedName, plus a
 * voided flag that has no such annotation. Getters and same-named setters read and replace single
 * fields, and the copy constructor duplicates every field.
 */
package com.microblink.internal.services.amazon;

import com.google.gson.annotations.SerializedName;

public final class AmazonProduct implements Cloneable {

    @SerializedName("asin")
    private String asin;
    @SerializedName("desc")
    private String description;
    /**
     * A float, so a price such as 19.99 is held only approximately; compare prices with a
     * tolerance rather than ==.
     */
    @SerializedName("price")
    private float price;
    /**
     * A float, so fractional quantities such as 1.5 survive parsing.
     */
    @SerializedName("qty")
    private float qty;
    @SerializedName("brand")
    private String brand;
    @SerializedName("category")
    private String category;
    @SerializedName("upc")
    private String upc;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("size")
    private String size;
    @SerializedName("rewards_group")
    private String rewardsGroup;
    @SerializedName("competitor_rewards_group")
    private String competitorRewardsGroup;

    /**
     * Has no setter here; among the constructors shown only the copy constructor assigns it, so
     * new AmazonProduct() starts at false.
     */
    private boolean voided;

    public AmazonProduct() {
    }

    /**
     * Every field is a String, float or boolean, so the copy shares no mutable state with the
     * original and later setter calls on one leave the other unchanged.
     */
    public AmazonProduct(AmazonProduct copy) {
        asin = copy.asin;
        description = copy.description;
        price = copy.price;
        qty = copy.qty;
        brand = copy.brand;
        category = copy.category;
        upc = copy.upc;
        imageUrl = copy.imageUrl;
        productName = copy.productName;
        size = copy.size;
        rewardsGroup = copy.rewardsGroup;
        competitorRewardsGroup = copy.competitorRewardsGroup;
        voided = copy.voided;
    }

    public String asin() {
        return asin;
    }

    public String brand() {
        return brand;
    }

    public void brand(String brand) {
        this.brand = brand;
    }

    public String category() {
        return category;
    }

    @SuppressWarnings("WeakerAccess")
    public void category(String category) {
        this.category = category;
    }

    public String competitorRewardsGroup() {
        return competitorRewardsGroup;
    }

    @SuppressWarnings("WeakerAccess")
    public void competitorRewardsGroup(String competitorRewardsGroup) {
        this.competitorRewardsGroup = competitorRewardsGroup;
    }

    public String description() {
        return description;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public void imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public float price() {
        return price;
    }

    public String productName() {
        return productName;
    }

    public void productName(String productName) {
        this.productName = productName;
    }

    public float qty() {
        return qty;
    }

    public String rewardsGroup() {
        return rewardsGroup;
    }

    @SuppressWarnings("WeakerAccess")
    public void rewardsGroup(String rewardsGroup) {
        this.rewardsGroup = rewardsGroup;
    }

    public String size() {
        return size;
    }

    public void size(String size) {
        this.size = size;
    }

    public String upc() {
        return upc;
    }

    @SuppressWarnings("WeakerAccess")
    public void upc(String upc) {
        this.upc = upc;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean voided() {
        return voided;
    }

    @Override
    public String toString() {
        // Includes voided, and null fields print as the text null.
        return "AmazonProduct{" +
                "asin='" + asin + '\'' +
                ", description='" + description + '\'' +
                ", price=" + price +
                ", qty=" + qty +
                ", brand='" + brand + '\'' +
                ", category='" + category + '\'' +
                ", upc='" + upc + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", size='" + size + '\'' +
                ", rewardsGroup='" + rewardsGroup + '\'' +
                ", competitorRewardsGroup='" + competitorRewardsGroup + '\'' +
                ", voided=" + voided +
                '}';
    }
}
