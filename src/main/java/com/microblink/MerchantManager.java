/*
 * Process-wide holder of merchant lookup data: a map from merchant name to CsvMerchant and a list
 * of merchant rows. One static lock guards creating the singleton and every read or replacement of
 * its data. Lookups for names absent from the map fall back to Retailer.UNKNOWN's banner id or to
 * null.
 */
package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MerchantManager {

    private static final Object lock = new Object();
    /**
     * volatile so a thread that skips the lock in getInstance still sees a fully constructed
     * instance.
     */
    private static volatile MerchantManager instance;
    private final Context context;
    private Map<String, CsvMerchant> matches = new HashMap<>();
    private ArrayList<ArrayList<String>> merchants = new ArrayList<>();

    private MerchantManager(@NonNull Context context) {
        // Keeping only the application context stops the singleton from holding on to an Activity.
        this.context = context.getApplicationContext(); // We don't want context from the activity.
    }

    public static MerchantManager getInstance(@NonNull Context context) {
        // Double-checked locking: only the first caller's context is used, and contexts passed on
        // later calls are ignored.
        MerchantManager localInstance = instance;
        if (localInstance == null) {
            synchronized (lock) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new MerchantManager(context);
                }
            }
        }
        return localInstance;
    }

    public int bannerId(final String name) {
        synchronized (lock) {
            if (matches.containsKey(name)) {
                final CsvMerchant csvMerchant = matches.get(name);
                // A name that is mapped to null also yields the unknown banner id.
                return csvMerchant != null ? csvMerchant.bannerId() : Retailer.UNKNOWN.bannerId();
            }
            return Retailer.UNKNOWN.bannerId();
        }
    }

    public String friendlyName(final String name) {
        synchronized (lock) {
            if (matches.containsKey(name)) {
                final CsvMerchant csvMerchant = matches.get(name);
                // A name mapped to null gives null, the same as a name that is not in the map.
                return csvMerchant != null ? csvMerchant.friendlyName() : null;
            }
            return null;
        }
    }

    @NonNull
    public MerchantManager matches(@NonNull Map<String, CsvMerchant> matches) {
        synchronized (lock) {
            // Replaces rather than merges: old entries are cleared and then the given map is
            // copied in, so passing an empty map clears all matches.
            if (!this.matches.isEmpty()) {
                this.matches.clear();
            }
            this.matches.putAll(matches);
        }
        return this;
    }

    @NonNull
    public MerchantManager merchants(@NonNull List<ArrayList<String>> merchants) {
        synchronized (lock) {
            if (!this.merchants.isEmpty()) {
                // Same replace semantics as matches(Map): the previous rows are dropped before the
                // new ones are added.
                this.merchants.clear();
            }
            this.merchants.addAll(merchants);
        }
        return this;
    }

    @NonNull
    public ArrayList<ArrayList<String>> merchants() {
        synchronized (lock) {
            // Returns the internal list itself; the lock covers only reading the reference, not
            // what the caller later does with the list.
            return merchants;
        }
    }

}
