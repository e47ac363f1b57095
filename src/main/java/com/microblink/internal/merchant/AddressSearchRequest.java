/*
 * Fluent request object for an address search: each setter stores its value and returns this so
 * calls chain, and the same-named getter reads it back. Fields stay null until set, and radius
 * stays 0.
 */
package com.microblink.internal.merchant;

import com.microblink.internal.Location;

public class AddressSearchRequest {

    private String apiKey;

    private String street;

    private String city;

    private String state;

    private String zip;

    private Location location;

    /**
     * An int, so an unset radius reads as 0 rather than null.
     */
    private int radius;

    public AddressSearchRequest apiKey(final String apiKey) {

        this.apiKey = apiKey;

        return this;

    }

    public String apiKey() {
        return apiKey;
    }

    public AddressSearchRequest city(final String city) {

        this.city = city;

        return this;

    }

    public String city() {

        return city;
    }

    public Location location() {
        return location;
    }

    public AddressSearchRequest location(final Location location) {

        this.location = location;

        return this;

    }

    public int radius() {

        return radius;
    }

    public AddressSearchRequest radius(final int radius) {

        this.radius = radius;

        return this;
    }

    public AddressSearchRequest state(final String state) {

        this.state = state;

        return this;

    }

    public String state() {

        return state;
    }

    public AddressSearchRequest street(final String street) {

        this.street = street;

        return this;

    }

    public String street() {

        return street;
    }

    public AddressSearchRequest zip(final String zip) {

        this.zip = zip;

        return this;

    }

    public String zip() {

        return zip;
    }
}
