/*
 * Contract for a Google nearby search by location, either through a listener or as a blocking
 * call, and cancelable.
 */
package com.microblink.internal.services.google;

import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;
import com.microblink.internal.services.lookup.StoreLookupRequest;

public interface GoogleNearbyService extends Cancelable {

    void enqueue(StoreLookupRequest lookupRequest,
                 OnCompleteListener<NearbySearchResults> listener);

    NearbySearchResults execute(StoreLookupRequest lookupRequest);
}
