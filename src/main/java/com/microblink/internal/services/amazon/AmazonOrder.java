/*
 * Gson-mapped model of one Amazon order, with JSON names set by @SerializedName and plain getter
 * and setter pairs for the fields that change after parsing. Identity rests on the order number
 * alone, so hash-based sets and maps treat two orders with the same number as one.
 */
package com.microblink.internal.services.amazon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AmazonOrder {

    @SerializedName("dateUTC")
    private long dateUTC;
    @SerializedName("total")
    private float total;
    @SerializedName("orderNum")
    private String orderNumber;
    @SerializedName("shipments")
    private List<AmazonShipment> shipments;
    @SerializedName("raw_html")
    private String rawHtml;
    @SerializedName("shippingAddress")
    private String shippingAddress;
    @SerializedName("detail_link")
    private String detailLink;
    @SerializedName("purchase_type")
    private String purchaseType;

    public AmazonOrder() {
    }

    /**
     * Shallow copy: both orders share the same shipments list, so adding to or removing from it
     * shows in both.
     */
    public AmazonOrder(AmazonOrder copy) {
        dateUTC = copy.dateUTC;
        total = copy.total;
        orderNumber = copy.orderNumber;
        shipments = copy.shipments;
        rawHtml = copy.rawHtml;
        shippingAddress = copy.shippingAddress;
        detailLink = copy.detailLink;
        purchaseType = copy.purchaseType;
    }

    public long dateUTC() {
        return dateUTC;
    }

    public void dateUTC(long dateUTC) {
        this.dateUTC = dateUTC;
    }

    public String detailLink() {
        return detailLink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AmazonOrder order = (AmazonOrder) o;

        // Only the order number counts; two orders with null numbers are equal, and total, date
        // and the other fields are ignored.
        return orderNumber != null ? orderNumber.equals(order.orderNumber) : order.orderNumber == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: 0 for a null number, otherwise the number's hash, so equal
        // orders always hash alike.
        return orderNumber != null ? orderNumber.hashCode() : 0;
    }

    public String orderNumber() {
        return orderNumber;
    }

    public String purchaseType() {
        return purchaseType;
    }

    public String rawHtml() {
        return rawHtml;
    }

    public void rawHtml(String rawHtml) {
        this.rawHtml = rawHtml;
    }

    public List<AmazonShipment> shipments() {
        return shipments;
    }

    public void shipments(List<AmazonShipment> shipments) {
        this.shipments = shipments;
    }

    public String shippingAddress() {
        return shippingAddress;
    }

    @Override
    public String toString() {
        // rawHtml is printed in full, so this string can be as long as the stored page.
        return "AmazonOrder{" +
                "dateUTC=" + dateUTC +
                ", total=" + total +
                ", orderNumber='" + orderNumber + '\'' +
                ", shipments=" + shipments +
                ", rawHtml='" + rawHtml + '\'' +
                ", detailLink='" + detailLink + '\'' +
                ", shippingAddress='" + shippingAddress + '\'' +
                ", purchaseType='" + purchaseType + '\'' +
                '}';
    }

    public float total() {
        return total;
    }

    public void total(float total) {
        this.total = total;
    }
}
