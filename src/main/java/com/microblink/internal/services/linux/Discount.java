/*
 * Holds one discount entry as Gson reads it from the recognition reply's JSON. Each JSON key is
 * bound to the field of the same name through SerializedName, and LinuxDiscountMapper reads the
 * accessors to build an OcrDiscount.
 */
package com.microblink.internal.services.linux;

import com.google.gson.annotations.SerializedName;
import com.microblink.FloatType;
import com.microblink.StringType;

/**
 * A value object which contains discount information represented by a JSON object. It consists of
 * following fields:
 * <ul>
 *     <li><code>description</code></li>
 *     <li><code>line</code></li>
 *     <li><code>price</code></li>
 *     <li><code>sku</code></li>
 *     <li><code>type</code></li>
 * </ul>
 */
public class Discount {

    @SerializedName("description")
    private StringType description;
    /**
     * This field is a primitive, so a discount without a line key reads as 0 rather than null.
     */
    @SerializedName("line")
    private int line;
    @SerializedName("price")
    private FloatType price;
    @SerializedName("sku")
    private StringType sku;
    /**
     * Only the value of this field reaches OcrDiscount, because LinuxDiscountMapper stores no
     * confidence for the type.
     */
    @SerializedName("type")
    private StringType type;

    public StringType description() {
        return description;
    }

    public int line() {
        return line;
    }

    public FloatType price() {
        return price;
    }

    public StringType sku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Discount{" +
                "description=" + description +
                ", line=" + line +
                ", price=" + price +
                ", sku=" + sku +
                ", type=" + type +
                '}';
    }

    public StringType type() {
        return type;
    }

}
