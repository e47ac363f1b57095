/*
 * The Gson body of a lookup response: the JSON results array is parsed into a list of
 * ProductResult, next to whatever ServiceResponse holds.
 */
package com.microblink.internal.services.product;

import com.google.gson.annotations.SerializedName;
import com.microblink.internal.services.ServiceResponse;

import java.util.List;

/**
 * @hide
 */
public final class ProductLookupResponse extends ServiceResponse {

    // region - Properties
    @SerializedName("results")
    private List<ProductResult> products;
    // endregion

    // region - Methods
    public List<ProductResult> products() {
        // Returns null when the body had no results field, or when the object was created empty by
        // LookupResponse's no-argument constructor.
        return this.products;
    }

    @Override
    public String toString() {
        return "ProductLookupResponse{" +
                "products=" + products +
                '}';
    }
    // endregion
}
