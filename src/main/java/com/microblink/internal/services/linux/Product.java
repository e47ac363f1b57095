/*
 * Gson-mapped model of one product line in the parse response. It holds prices, quantity,
 * unit-of-measure values, two short text codes, info lines and two flags, each read from the JSON
 * key in its SerializedName. Absent keys leave object fields null, line at 0 and both flags false,
 * so callers must null-check the wrapper accessors.
 */
package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.microblink.FloatType;
import com.microblink.StringType;

import java.util.List;

public final class Product {

    /**
     * This is a primitive, so a missing key reads as 0 rather than null.
     */
    @SerializedName("line")
    private int line;

    @SerializedName("fullPrice")
    private FloatType fullPrice;

    @SerializedName("price")
    private FloatType price;

    /**
     * Read from the JSON key qty, although the field and accessor are named quantity.
     */
    @SerializedName("qty")
    private FloatType quantity;

    @SerializedName("rpn")
    private StringType rpn;

    @SerializedName("rsd")
    private StringType rsd;

    @SerializedName("totalPrice")
    private FloatType totalPrice;

    @SerializedName("uom")
    private StringType uom;

    @SerializedName("uomPrice")
    private FloatType uomPrice;

    @SerializedName("uomAmount")
    private FloatType uomAmount;

    /**
     * May be null when the key is absent. The accessor returns this same list, not a copy.
     */
    @SerializedName("infoLines")
    private List<InfoLine> infoLines;

    @SerializedName("ignored")
    private boolean ignored;

    /**
     * Filled from the snake_case key not_eligible, unlike the camelCase keys around it.
     */
    @SerializedName("not_eligible")
    private boolean notEligible;

    public FloatType fullPrice() {
        return fullPrice;
    }

    public boolean ignored() {
        return ignored;
    }

    public List<InfoLine> infoLines() {
        return infoLines;
    }

    public int line() {
        return line;
    }

    public boolean notEligible() {
        return notEligible;
    }

    public FloatType price() {
        return price;
    }

    public FloatType quantity() {
        return quantity;
    }

    public StringType rpn() {
        return rpn;
    }

    public StringType rsd() {
        return rsd;
    }
    @Override
    @NonNull
    public String toString() {
        return "Product{" +
                "line=" + line +
                ", fullPrice=" + fullPrice +
                ", price=" + price +
                ", quantity=" + quantity +
                ", rpn=" + rpn +
                ", rsd=" + rsd +
                ", totalPrice=" + totalPrice +
                ", uom=" + uom +
                ", uomPrice=" + uomPrice +
                ", uomAmount=" + uomAmount +
                ", infoLines=" + infoLines +
                ", ignored=" + ignored +
                ", notEligible=" + notEligible +
                '}';
    }

    public FloatType totalPrice() {
        return totalPrice;
    }

    public StringType uom() {
        return uom;
    }

    public FloatType uomPrice() {
        return uomPrice;
    }

}
