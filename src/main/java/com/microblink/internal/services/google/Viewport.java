/*
 * Gson-mapped rectangle given by four corner locations, each a LocationResponse. Any corner
 * missing from the JSON stays null.
 */
package com.microblink.internal.services.google;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Viewport {

    @SerializedName("northeast")
    private LocationResponse northeast;

    @SerializedName("northwest")
    private LocationResponse northwest;

    @SerializedName("southeast")
    private LocationResponse southeast;

    @SerializedName("southwest")
    private LocationResponse southwest;

    public LocationResponse northeast() {
        return northeast;
    }

    public LocationResponse northwest() {
        return northwest;
    }

    public LocationResponse southeast() {
        return southeast;
    }

    public LocationResponse southwest() {
        return southwest;
    }

    @Override
    public String toString() {
        // Prints the corners in a different order from the fields. All four still appear, with
        // missing ones shown as null.
        return "Viewport{" +
                "northeast=" + northeast +
                ", southwest=" + southwest +
                ", southeast=" + southeast +
                ", northwest=" + northwest +
                '}';
    }
}
