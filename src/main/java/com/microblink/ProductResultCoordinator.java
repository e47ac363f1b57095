/*
 * Tracks lookup progress per search key. add registers a key with a fresh ProductDetected, put
 * stores a result and marks it COMPLETED, getStatusForSearch reports the status, and products
 * collects the stored results. A key must be added first, because put ignores keys it does not
 * know.
 */
package com.microblink;

import androidx.collection.ArrayMap;

import com.microblink.internal.ProductSummary;
import com.microblink.internal.services.LookupStatus;
import com.microblink.internal.services.ProductDetected;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for coordinating product lookups.
 */
public class ProductResultCoordinator<T> {

    /**
     * Static, so a single monitor guards the maps of all coordinators, whatever their type
     * argument, and they block one another.
     */
    private final static Object lock = new Object();

    private ArrayMap<T, ProductDetected> lookUp = new ArrayMap<>();

    ProductResultCoordinator() {
    }

    /**
     * Adding a key that is already present keeps its entry and status rather than resetting them.
     */
    public void add(T search) {

        synchronized (lock) {
            if (!lookUp.containsKey(search)) {
                lookUp.put(search, new ProductDetected());
            }
        }
    }

    public void clear() {

        synchronized (lock) {
            lookUp.clear();
        }
    }

    /**
     * Unknown keys and null entries both report UNKNOWN; a registered key reports the status held
     * by its ProductDetected.
     */
    LookupStatus getStatusForSearch(T search) {
        synchronized (lock) {
            if (lookUp.containsKey(search)) {
                ProductDetected entry = lookUp.get(search);
                return entry != null ? entry.lookupStatus : LookupStatus.UNKNOWN;
            } else {
                return LookupStatus.UNKNOWN;
            }
        }
    }

    /**
     * Returns a new list in the map's iteration order, with one element per registered key,
     * including keys whose lookup has not completed.
     */
    public List<ProductSummary> products() {

        synchronized (lock) {
            List<ProductSummary> products = new ArrayList<>();
            for (ProductDetected productDetected : lookUp.values()) {
                products.add(productDetected.product);
            }

            return products;
        }
    }

    /**
     * A null result still marks the entry COMPLETED but keeps the product it already held.
     */
    void put(T search, ProductSummary productResult) {

        synchronized (lock) {
            if (lookUp.containsKey(search)) {
                ProductDetected entry = lookUp.get(search);
                if (entry != null) {
                    if (productResult != null) {
                        entry.product = productResult;
                    }
                    entry.lookupStatus = LookupStatus.COMPLETED;
                }
            }
        }
    }
}
