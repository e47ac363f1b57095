/*
 * Mutable holder for one discount read from a receipt: description, price, SKU and discount type,
 * each with a confidence where one is kept. It also records its own line and the line of the
 * product it relates to.
 */
package com.microblink.internal;

public final class OcrDiscount {
    public String description;
    public float descriptionConfidence;
    public int line;
    public float price;
    public String discountType;
    public String sku;
    public float skuConfidence;
    public float priceConfidence;
    public int relatedProductLineNumber;

    @Override
    public String toString() {
        // Lists every field and quotes the string ones.
        return "OcrDiscount{" +
                "description='" + description + '\'' +
                ", descriptionConfidence=" + descriptionConfidence +
                ", line=" + line +
                ", price=" + price +
                ", discountType='" + discountType + '\'' +
                ", sku='" + sku + '\'' +
                ", skuConfidence=" + skuConfidence +
                ", priceConfidence=" + priceConfidence +
                ", relatedProductLineNumber=" + relatedProductLineNumber +
                '}';
    }
}
