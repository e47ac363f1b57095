/*
 * Gson maps one place entry into these fields by its snake_case keys; keys that are absent leave
 * the fields null. Only geometry, the formatted address and the name have accessors; the place id,
 * both phone numbers, the types and the reviews are read here only by toString.
 */
package com.microblink.internal.services.google;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One place of a Places API response.
 */
public class Result {
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("name")
    private String name;
    @SerializedName("formatted_address")
    private String formattedAddress;
    @SerializedName("formatted_phone_number")
    private String formattedPhoneNumber;
    @SerializedName("international_phone_number")
    private String internationalPhoneNumber;
    @SerializedName("geometry")
    private Geometry geometry;
    /**
     * Null when the place has no "types" key; an empty array gives an empty list.
     */
    @SerializedName("types")
    private List<String> types;
    @SerializedName("reviews")
    private List<Review> reviews;

    public Geometry geometry() {
        return geometry;
    }

    public String formattedAddress() {
        return formattedAddress;
    }

    public String name() {
        return name;
    }

    /**
     * Prints every mapped field, with geometry and reviews through their own toString.
     */
    @Override
    public String toString() {
        return "Result{" +
                "placeId='" + placeId + '\'' +
                ", name='" + name + '\'' +
                ", formattedAddress='" + formattedAddress + '\'' +
                ", formattedPhoneNumber='" + formattedPhoneNumber + '\'' +
                ", internationalPhoneNumber='" + internationalPhoneNumber + '\'' +
                ", geometry=" + geometry +
                ", types=" + types +
                ", reviews=" + reviews +
                '}';
    }
}
