/*
 * Mutable holder passed to a mapper: a phone number, a list of detail responses and a single
 * GoogleLookupResponse, set through setters that return this for chaining; unset fields stay null.
 */
package com.microblink.internal.services.google;

import java.util.List;

/**
 * Aggregate response from Place details API.
 */

public class GooglePlacesResult {

    private String phoneNumber;
    private List<GooglePlaceResponse> responses;
    private GoogleLookupResponse response;

    public GooglePlacesResult phoneNumber(String phone) {
        this.phoneNumber = phone;
        return this;
    }

    public String phoneNumber() {
        return phoneNumber;
    }

    public GoogleLookupResponse response() {
        return response;
    }

    /**
     * Package-private, so only this package can attach the single lookup response, while the other
     * fields can be set from anywhere.
     */
    GooglePlacesResult response(GoogleLookupResponse response) {
        this.response = response;

        return this;
    }

    public GooglePlacesResult responses(List<GooglePlaceResponse> responses) {
        this.responses = responses;
        return this;
    }

    public List<GooglePlaceResponse> responses() {
        return responses;
    }

    @Override
    public String toString() {
        return "GooglePlacesResult{" +
                "responses=" + responses +
                ", response=" + response +
                ", number='" + phoneNumber + '\'' +
                '}';
    }
}
