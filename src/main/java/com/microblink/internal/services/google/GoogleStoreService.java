/*
 * Google store lookup service that adds free-text query and address searches, each in a blocking
 * form returning GoogleLookupResponse and an asynchronous form delivering it to a listener.
 */
package com.microblink.internal.services.google;

import com.microblink.OnCompleteListener;
import com.microblink.internal.merchant.AddressSearchRequest;
import com.microblink.internal.services.lookup.StoreLookUpService;

public interface GoogleStoreService extends StoreLookUpService<GoogleLookupResponse> {

    GoogleLookupResponse executeQuery(GoogleQueryRequest request);

    GoogleLookupResponse executeLookupStoreByAddress(AddressSearchRequest request);

    void enqueueQuery(GoogleQueryRequest request, OnCompleteListener<GoogleLookupResponse> listener);

    void enqueueStoreByAddress(AddressSearchRequest request, OnCompleteListener<GoogleLookupResponse> listener);
}
