/*
 * Immutable tax ID and API key for one ABN lookup. The constructor takes taxId first, while the
 * ABNLookupService methods take apiKey first; ABNRepository does the reordering.
 */
package com.microblink.internal.services.abn;

public class ABNLookupRequest {
    private final String taxId;
    private final String apiKey;

    public ABNLookupRequest(String taxId, String apiKey) {
        this.taxId = taxId;
        this.apiKey = apiKey;
    }

    public String apiKey() {
        return apiKey;
    }

    public String taxId() {
        return taxId;
    }

    @Override
    public String toString() {
        return "ABNLookupRequest{" +
                "taxId='" + taxId + '\'' +
                ", apiKey='" + apiKey + '\'' +
                '}';
    }
}
