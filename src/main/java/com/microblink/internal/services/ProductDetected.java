/*
 * Mutable holder that pairs a product summary with its lookup status, which starts as PENDING
 * until other code updates it.
 */
package com.microblink.internal.services;

import com.microblink.internal.ProductSummary;

public final class ProductDetected {
    public ProductSummary product;
    public LookupStatus lookupStatus = LookupStatus.PENDING;

    @Override
    public String toString() {
        return "ProductDetected{" +
                "product=" + product +
                ", lookupStatus=" + lookupStatus +
                '}';
    }
}
