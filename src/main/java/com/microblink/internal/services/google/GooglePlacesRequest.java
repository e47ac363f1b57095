/*
 * Fluent request holding an API key, a phone number and place ids; each setter returns this so
 * calls chain, and every field defaults to null.
 */
package com.microblink.internal.services.google;

import java.util.List;

public class GooglePlacesRequest {

    private String apiKey;
    private String phoneNumber;
    private List<String> placesId;

    public GooglePlacesRequest apiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public String apiKey() {
        return apiKey;
    }

    public GooglePlacesRequest phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String phoneNumber() {
        return phoneNumber;
    }

    public GooglePlacesRequest placesId(List<String> placesId) {
        this.placesId = placesId;
        return this;
    }

    /**
     * Package-private, so only code in this package, such as GooglePlacesRepository, reads the
     * ids.
     */
    List<String> placesId() {
        return placesId;
    }

    @Override
    public String toString() {
        return "GooglePlacesRequest{" +
                "apiKey='" + apiKey + '\'' +
                ", placesId=" + placesId +
                ", number='" + phoneNumber + '\'' +
                '}';
    }
}
