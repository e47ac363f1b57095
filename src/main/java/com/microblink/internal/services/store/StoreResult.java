/*
 * Groups one set of lookup results, which Gson splits into suggestions, matched stores and other
 * retailers, plus the took value kept as a string.
 */
package com.microblink.internal.services.store;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreResult {

    @SerializedName("took")
    private String took;

    /**
     * These lists are package-private, unlike took, so same-package code can read them directly.
     * Each list is null when its key is absent.
     */
    @SerializedName("suggestions")
    List<Store> suggestions;

    @SerializedName("stores")
    List<Store> stores;

    @SerializedName("other_retailers")
    List<Store> otherRetailers;

    public List<Store> getOtherRetailers() {
        return otherRetailers;
    }

    public List<Store> getStores() {
        return stores;
    }

    public List<Store> getSuggestions() {
        return suggestions;
    }

    @Override
    public String toString() {
        return "StoreResult{" +
                "took='" + took + '\'' +
                ", suggestions=" + suggestions +
                ", stores=" + stores +
                ", otherRetailers=" + otherRetailers +
                '}';
    }
}
