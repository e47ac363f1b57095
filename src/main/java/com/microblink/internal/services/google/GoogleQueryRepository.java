/*
 * Thin front over a GoogleStoreService: a blocking text query and an asynchronous address lookup
 * are passed straight through, with no mapping, caching or error handling of its own.
 */
package com.microblink.internal.services.google;

import com.microblink.OnCompleteListener;
import com.microblink.internal.merchant.AddressSearchRequest;

public final class GoogleQueryRepository {

    private final GoogleStoreService service;


    public GoogleQueryRepository(GoogleStoreService service) {
        this.service = service;
    }

    public GoogleLookupResponse executeQuery(GoogleQueryRequest request) {
        return service.executeQuery(request);
    }

    public void lookupStoreByAddress(AddressSearchRequest request,
                                     final OnCompleteListener<GoogleLookupResponse> listener) {
        service.enqueueStoreByAddress(request, listener);
    }
}
