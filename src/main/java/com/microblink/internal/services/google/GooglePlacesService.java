/*
 * Contract for fetching one place's details by id and API key, through a listener or blocking, and
 * cancelable.
 */
package com.microblink.internal.services.google;

import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;

public interface GooglePlacesService extends Cancelable {
    void enqueue(String placesId, String apiKey, OnCompleteListener<GooglePlaceResponse> onCompleteListener);

    GooglePlaceResponse execute(String placesId, String apiKey);
}
