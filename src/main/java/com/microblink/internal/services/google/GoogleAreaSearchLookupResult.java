package com.microblink.internal.services.google;

import java.util.List;

/**
 * Root object for all presented results in all concurrent service requests
 * bundled in this holder class.
 */

public class GoogleAreaSearchLookupResult {

    /**
     * Holds one entry per nearby-search request, in the order the requests were given.
     */
    private List<NearbySearchResults> results;

    /**
     * Fluent setter, so a caller can build and fill the holder in one expression.
     */
    public GoogleAreaSearchLookupResult nearbySearchResults(List<NearbySearchResults> results) {
        this.results = results;
        return this;
    }

    public List<NearbySearchResults> nearbySearchResults() {
        return results;
    }

    @Override
    public String toString() {
        return "GoogleAreaSearchLookupResult{" +
                "nearbySearchResults=" + results +
                '}';
    }
}
