/*
 * Wraps one StoreLookupRequest as a Callable so an executor can run a nearby search; each call
 * builds its own GoogleNearbyServiceImpl and returns its blocking result, or the shared empty
 * result after a logged failure.
 */
package com.microblink.internal.services.google;

import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.util.concurrent.Callable;

public class GoogleNearbySearchCallable implements Callable<NearbySearchResults> {

    private final StoreLookupRequest request;

    GoogleNearbySearchCallable(StoreLookupRequest request) {
        this.request = request;
    }

    @Override
    public NearbySearchResults call() {
        GoogleNearbyService service = new GoogleNearbyServiceImpl();
        return service.execute(request);
    }

    @Override
    public String toString() {
        return "GoogleNearbySearchCallable{" +
                "request=" + request +
                '}';
    }
}
