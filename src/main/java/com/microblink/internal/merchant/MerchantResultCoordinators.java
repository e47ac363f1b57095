package com.microblink.internal.merchant;

import androidx.collection.ArrayMap;

import com.microblink.Cancelable;
import com.microblink.internal.services.LookupStatus;

/**
 * Coordinating class to track lookups on store entity matches and preserve
 * fail fast behavior.
 * Also, the class provides a test on whether a lookup was found or not.
 */
public class MerchantResultCoordinators<T> implements Cancelable {

    /**
     * The lock is static, so every coordinator instance shares it and calls on different instances
     * also serialize against each other.
     */
    private static final Object lock = new Object();
    private MerchantResultValidator validator;
    private ArrayMap<T, DetectedMerchantResponse> lookUp;
    /**
     * Holds the last valid result stored; a later valid result for any key replaces it.
     */
    private MerchantResult foundResult;

    public MerchantResultCoordinators(MerchantResultValidator validator) {
        this.validator = validator;
        lookUp = new ArrayMap<>();
    }

    /**
     * Cancels lookups and frees internal resources.
     */
    @Override
    public void cancel() {
        // Only empties the table; foundResult is kept, so hasResult and foundMerchant still answer
        // after cancel.
        synchronized (lock) {
            if (lookUp != null) {
                lookUp.clear();
            }
        }
    }

    /**
     * Provides the discovered merchant result.
     *
     * @return found merchant result
     */
    public MerchantResult foundMerchant() {
        return foundResult;
    }

    /**
     * Checks if a valid lookup result was found.
     *
     * @return whether a valid result was found
     */
    public boolean hasResult() {
        return foundResult != null;
    }

    /**
     * Notate a given store as checked with a null lookup response.
     *
     * @param key store entity match to key on to
     */
    public void put(final T key) {
        synchronized (lock) {
            // Registering a key again keeps its existing status instead of resetting it to
            // PENDING.
            if (!lookUp.containsKey(key)) {
                lookUp.put(key, new DetectedMerchantResponse());
            }
        }
    }

    /**
     * Validates and notates a given lookup result within the collection of lookups and
     * caches the result for retrieval.
     *
     * @param key      store entity match to key on to
     * @param response found lookup result
     */
    public void put(final T key, final MerchantResult response) {
        synchronized (lock) {
            // Keys never registered through put(key) are ignored, so a response only counts once
            // its key was first marked as pending.
            if (lookUp.containsKey(key)) {
                final DetectedMerchantResponse found = lookUp.get(key);
                if (found != null) {
                    if (validator.valid(response)) {
                        found.response = response;
                        found.lookupStatus = LookupStatus.FOUND;
                        foundResult = response;
                    } else {
                        found.lookupStatus = LookupStatus.NOT_FOUND;
                    }
                }
            }
        }
    }

    /**
     * Provides the lookup status for a given store entity search.
     *
     * @param key store entity match to check look up for
     * @return lookup status on the store entity search
     */
    public LookupStatus statusForSearch(final T key) {
        synchronized (lock) {
            if (lookUp.containsKey(key)) {
                final DetectedMerchantResponse detected = lookUp.get(key);
                // Unregistered keys report UNKNOWN instead of null.
                return (detected != null) ? detected.lookupStatus : LookupStatus.UNKNOWN;
            } else {
                return LookupStatus.UNKNOWN;
            }
        }
    }

    private static final class DetectedMerchantResponse {
        MerchantResult response;
        LookupStatus lookupStatus;

        DetectedMerchantResponse() {
            // Every registered key starts as PENDING until a response marks it FOUND or NOT_FOUND.
            lookupStatus = LookupStatus.PENDING;
        }

        @Override
        public String toString() {
            return "DetectedMerchantResponse{" +
                    "storeLookUpResponse=" + response +
                    ", lookupStatus=" + lookupStatus +
                    '}';
        }
    }
}
