/*
 * Holds one shipment read by Gson: its status, a link, and its products. The copy constructor
 * builds a new product list from per-product copies, so the copy's list can be changed without
 * touching the original's list.
 */
package com.microblink.internal.services.amazon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import static com.microblink.internal.Utility.isNullOrEmpty;

@SuppressWarnings("WeakerAccess")
public final class AmazonShipment implements Cloneable {

    @SerializedName("status")
    private String status;

    @SerializedName("seeAllLink")
    private String seeAllLink;

    /**
     * Null when the key is absent from the JSON.
     */
    @SerializedName("products")
    private List<AmazonProduct> products;

    public AmazonShipment() {
    }

    /**
     * Each product is copied through AmazonProduct's copy constructor. An original with a null or
     * empty list leaves this list null, so products() on the copy returns null rather than an
     * empty list.
     */
    public AmazonShipment(@NonNull final AmazonShipment original) {
        status = original.status;
        seeAllLink = original.seeAllLink;
        List<AmazonProduct> products = original.products;
        if (!isNullOrEmpty(products)) {
            this.products = new ArrayList<>();
            for (AmazonProduct product : products) {
                this.products.add(new AmazonProduct(product));
            }
        }
    }

    @Nullable
    public List<AmazonProduct> products() {
        return products;
    }

    @Nullable
    public String seeAllLink() {
        return seeAllLink;
    }

    @Nullable
    public String status() {
        return status;
    }

    @NonNull
    @Override
    public String toString() {
        return "AmazonShipment{" +
                "status='" + status + '\'' +
                ", seeAllLink='" + seeAllLink + '\'' +
                ", products=" + products +
                '}';
    }
}
