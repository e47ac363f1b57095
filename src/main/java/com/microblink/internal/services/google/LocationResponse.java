/*
 * Gson fills lat and lng from the same-named keys; a missing key leaves 0.0, so a point at 0,0
 * cannot be told apart from absent data.
 */
package com.microblink.internal.services.google;

import com.google.gson.annotations.SerializedName;

/**
 * A point given by latitude and longitude.
 */
public class LocationResponse {
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public double lat() {
        return lat;
    }

    public double lng() {
        return lng;
    }

    @Override
    public String toString() {
        return "LocationResponse{" +
                "lat=" + lat +
                ", lng=" + lng +
                '}';
    }
}
