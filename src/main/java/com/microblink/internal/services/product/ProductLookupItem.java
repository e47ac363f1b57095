/*
 * Holds one receipt line to look up: its description, product number, prices and line number.
 * ProductServiceImpl.parameters turns each item into query keys indexed by its position in the
 * list.
 */
package com.microblink.internal.services.product;

public final class ProductLookupItem {

    // region - Properties
    private final String description;
    /**
     * Prices are sent rounded to two decimals. An exact 0 counts as no price and is left out of
     * the query.
     */
    private float fullPrice;
    /**
     * The line number is not sent in the query, because the query index comes from the item's
     * position in the list.
     */
    private int line;
    private final String productNumber;
    private float unitPrice;
    // endregion

    // region - Constructor
    public ProductLookupItem(String description, String productNumber, float unitPrice, int line, float fullPrice) {
        this.description = description;
        this.productNumber = productNumber;
        this.line = line;
        this.unitPrice = unitPrice;
        this.fullPrice = fullPrice;
    }
    // endregion

    // region - Methods
    public String description() {
        return this.description;
    }

    public float fullPrice() {
        return this.fullPrice;
    }

    public int line() {
        return this.line;
    }

    public String productNumber() {
        return this.productNumber;
    }

    @Override
    public String toString() {
        return "ProductLookupItem{" +
                "description='" + description + '\'' +
                ", productNumber='" + productNumber + '\'' +
                ", line=" + line +
                ", unitPrice=" + unitPrice +
                ", fullPrice=" + fullPrice +
                '}';
    }

    public float unitPrice() {
        return this.unitPrice;
    }
    // endregion
}
