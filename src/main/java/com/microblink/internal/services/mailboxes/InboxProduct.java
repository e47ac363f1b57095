package com.microblink.internal.services.mailboxes;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one product line in a scraped inbox; fields absent from the JSON stay null, or 0
 * for numbers.
 */
public class InboxProduct {

    /**
     * Brand name.
     */
    @SerializedName("brand_name")
    private String brandName;

    /**
     * Category node.
     */
    @SerializedName("category_node")
    private String categoryNode;

    /**
     * Description.
     */
    @SerializedName("e_receipt_short_description")
    private String description;

    /**
     * Fetch competitor rewards group.
     */
    @SerializedName("fetch_competitor_rewards_group")
    private String fetchCompetitorRewardsGroup;

    /**
     * Fetch rewards group.
     */
    @SerializedName("fetch_rewards_group")
    private String fetchRewardsGroup;

    /**
     * Image url.
     */
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Product name.
     */
    @SerializedName("product_name")
    private String productName;

    /**
     * Product number.
     */
    @SerializedName("e_receipt_product_number")
    private String productNumber;

    /**
     * Quantity.
     */
    @SerializedName("quantity")
    private float quantity;

    /**
     * Shipping status.
     */
    @SerializedName("shipping_status")
    private String shippingStatus;

    /**
     * Size.
     */
    @SerializedName("size")
    private String size;

    /**
     * Total price.
     */
    @SerializedName("total_price")
    private float totalPrice;

    /**
     * Unit price.
     */
    @SerializedName("unit_price")
    private float unitPrice;

    /**
     * Uom.
     */
    @SerializedName("uom")
    private String uom;

    /**
     * Upc.
     */
    @SerializedName("upc")
    private String upc;

    /**
     * @return Returns brand name.
     */
    public String brandName() {
        return brandName;
    }

    /**
     * @return Returns category node.
     */
    public String categoryNode() {
        return categoryNode;
    }

     /**
     * @return Returns description.
     */
    public String description() {
        return description;
    }

    /**
     * @return Returns fetch competitor rewards group.
     */
    public String fetchCompetitorRewardsGroup() {
        return fetchCompetitorRewardsGroup;
    }

    /**
     * @return Returns fetch rewards group.
     */
    public String fetchRewardsGroup() {
        return fetchRewardsGroup;
    }

    /**
     * @return Returns image url.
     */
    public String imageUrl() {
        return imageUrl;
    }

     /**
     * @return Returns product name.
     */
    public String productName() {
        return productName;
    }

     /**
     * @return Returns product number.
     */
    public String productNumber() {
        return productNumber;
    }

     /**
     * @return Returns quantity.
     */
    public float quantity() {
        return quantity;
    }

     /**
     * @return Returns shipping status.
     */
    public String shippingStatus() {
        return shippingStatus;
    }

      /**
     * @return Returns size.
     */
    public String size() {
        return size;
    }

    /**
     * Lists every field, including the ones that have no dedicated getter.
     */
    @Override
    public String toString() {
        return "InboxProduct{" +
                "quantity=" + quantity +
                ", unitPrice=" + unitPrice +
                ", totalPrice=" + totalPrice +
                ", productNumber='" + productNumber + '\'' +
                ", description='" + description + '\'' +
                ", uom='" + uom + '\'' +
                ", productName='" + productName + '\'' +
                ", brandName='" + brandName + '\'' +
                ", categoryNode='" + categoryNode + '\'' +
                ", size='" + size + '\'' +
                ", upc='" + upc + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", fetchRewardsGroup='" + fetchRewardsGroup + '\'' +
                ", fetchCompetitorRewardsGroup='" + fetchCompetitorRewardsGroup + '\'' +
                ", shippingStatus='" + shippingStatus + '\'' +
                '}';
    }

     /**
     * @return Returns total price.
     */
    public float totalPrice() {
        return totalPrice;
    }

     /**
     * @return Returns unit price.
     */
    public float unitPrice() {
        return unitPrice;
    }

      /**
     * @return Returns Uom.
     */
    public String uom() {
        return uom;
    }

     /**
     * @return Returns upc.
     */
    public String upc() {
        return upc;
    }
}
