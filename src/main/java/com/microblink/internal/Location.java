/*
 * Mutable latitude and longitude pair whose setters return the same instance for chaining; both
 * stay 0.0 until set.
 */
package com.microblink.internal;

public class Location {
    private double lat;
    private double lon;

    public double latitude() {
        return lat;
    }

    public Location latitude(double latitude) {
        this.lat = latitude;
        return this;
    }

    public double longitude() {
        return lon;
    }

    public Location longitude(double longitude) {
        this.lon = longitude;
        return this;
    }

    @Override
    public String toString() {
        return "Location{" +
                "lat=" + lat +
                ", lon=" + lon +
                '}';
    }
}
