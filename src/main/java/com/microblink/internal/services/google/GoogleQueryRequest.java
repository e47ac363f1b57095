/*
 * Fluent request for a text query near a location, carrying the query text, API key, radius and
 * location; setters return this for chaining.
 */
package com.microblink.internal.services.google;

import com.microblink.internal.Location;

public class GoogleQueryRequest {

    private String query;
    private String apiKey;
    /**
     * Defaults to 0 until set; createQueryMap in this package leaves out radii of 0 or less.
     */
    private int radius;
    private Location location;

    public GoogleQueryRequest apiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public String apiKey() {
        return apiKey;
    }

    public Location location() {
        return location;
    }

    public GoogleQueryRequest location(Location location) {
        this.location = location;
        return this;
    }

    public GoogleQueryRequest query(String query) {
        this.query = query;
        return this;
    }

    public String query() {
        return query;
    }

    public int radius() {
        return radius;
    }

    /**
     * Going by the parameter name, the radius is in meters.
     */
    public GoogleQueryRequest radius(int meters) {
        this.radius = meters;

        return this;
    }

    @Override
    public String toString() {
        return "GoogleQueryRequest{" +
                "query='" + query + '\'' +
                ", apiKey='" + apiKey + '\'' +
                ", radius=" + radius +
                ", location=" + location +
                '}';
    }
}
