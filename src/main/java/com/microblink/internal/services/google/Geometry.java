/*
 * Holds a place's geometry as Gson fills it, exposing only the location read from the "location"
 * key, which stays null when the key is absent.
 */
package com.microblink.internal.services.google;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the geometry object.
 */

public class Geometry {

    @SerializedName("location")
    private LocationResponse location;

    public LocationResponse location() {
        return location;
    }

    @Override
    public String toString() {
        return "Geometry{" +
                "location=" + location +
                '}';
    }
}
