/*
 * Thin wrapper over a LocationLookupService. The blocking lookup passes the key straight through,
 * and the asynchronous one adapts the service's OnCompleteListener callback into this class's
 * Listener.
 */
package com.microblink.internal.services.ip;

import com.microblink.OnCompleteListener;

public class LocationLookupRepository {
    
    private static final String TAG = "LocationLookupRepository";
    
    private final LocationLookupService service;


    public LocationLookupRepository(LocationLookupService service) {
        this.service = service;
    }

    public LocationResult executeLocationLookup(String apiKey) {
        return service.execute(apiKey);
    }

    /**
     * The result is forwarded unchanged, on whatever thread the service calls back on.
     */
    public void fetchLocation(String key, final Listener listener) {
        service.enqueue(key, new OnCompleteListener<LocationResult>() {
            @Override
            public void onComplete(LocationResult state) {
                listener.onLocationChange(state);
            }
        });
    }

    public interface Listener {
        void onLocationChange(LocationResult result);
    }


}
