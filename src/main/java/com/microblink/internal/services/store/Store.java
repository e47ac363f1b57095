/*
 * Holds one store record as Gson fills it from JSON, with each field bound to the snake_case key
 * named in its SerializedName. Nothing sets fields after deserialization, since there are no
 * setters or constructor, only read accessors and a toString that prints every field. A key
 * missing from the JSON leaves its field at the Java default, so numeric fields read 0 and the
 * rest read null.
 */
package com.microblink.internal.services.store;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class Store {
    /**
     * Read as a 64-bit value, unlike bannerId and storeLocationNumber, which are ints. A missing
     * id reads 0 and cannot be told from a real 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("banner_id")
    private int bannerId;

    @SerializedName("banner_name")
    private String bannerName;

    @SerializedName("merchant_name")
    private String merchantName;

    @SerializedName("category")
    private String category;

    @SerializedName("channel")
    private String channel;

    /**
     * This is an int, so Gson needs a JSON number or numeric string here, and a non-numeric value
     * makes parsing of the whole response fail.
     */
    @SerializedName("store_location_number")
    private int storeLocationNumber;

    @SerializedName("store_phone_number")
    private String storePhoneNumber;

    @SerializedName("store_address")
    private String storeAddress;

    @SerializedName("store_city")
    private String storeCity;

    @SerializedName("store_state")
    private String storeState;

    @SerializedName("store_zip_code")
    private String storeZipCode;

    @SerializedName("store_manager_name")
    private String storeManagerName;

    @SerializedName("store_name")
    private String storeName;

    /**
     * Coordinates are kept as strings, not numbers, so callers must parse them; a missing
     * coordinate is null rather than 0.
     */
    @SerializedName("store_latitude")
    private String latitude;

    @SerializedName("store_longitude")
    private String longitude;

    @SerializedName("store_country")
    private String storeCountry;

    @SerializedName("agg_data_id")
    private String aggDataId;

    @SerializedName("google_place_id")
    private String googlePlaceId;

    @SerializedName("yelp_place_id")
    private String yelpPlaceId;

    /**
     * Mapped from a JSON array of strings. It stays null, not empty, when the key is absent, and
     * toString then prints null through Arrays.toString.
     */
    @SerializedName("store_types")
    private String[] storeTypes;

    /**
     * Float precision; a missing key reads 0.0.
     */
    @SerializedName("score")
    private float score;

    public String aggDataId() {
        return aggDataId;
    }

    public int bannerId() {
        return bannerId;
    }

    public String bannerName() {
        return bannerName;
    }

    public String category() {
        return category;
    }

    public String channel() {
        return channel;
    }

    public String googlePlaceId() {
        return googlePlaceId;
    }

    public long id() {
        return id;
    }

    public String latitude() {
        return latitude;
    }

    public String longitude() {
        return longitude;
    }

    public String merchantName() {
        return merchantName;
    }

    public float score() {
        return score;
    }

    public String storeAddress() {
        return storeAddress;
    }

    public String storeCity() {
        return storeCity;
    }

    public String storeCountry() {
        return storeCountry;
    }

    public int storeLocationNumber() {
        return storeLocationNumber;
    }

    public String storeManagerName() {
        return storeManagerName;
    }

    public String storeName() {
        return storeName;
    }

    public String storePhoneNumber() {
        return storePhoneNumber;
    }

    public String storeState() {
        return storeState;
    }

    public String[] storeTypes() {
        return storeTypes;
    }

    public String storeZipCode() {
        return storeZipCode;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, so a null string field prints
        // as 'null' in quotes. storeTypes goes through Arrays.toString so its elements are shown
        // instead of an array identity hash.
        return "Store{" +
                "id=" + id +
                ", bannerId=" + bannerId +
                ", bannerName='" + bannerName + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", category='" + category + '\'' +
                ", channel='" + channel + '\'' +
                ", storeLocationNumber=" + storeLocationNumber +
                ", storePhoneNumber='" + storePhoneNumber + '\'' +
                ", storeAddress='" + storeAddress + '\'' +
                ", storeCity='" + storeCity + '\'' +
                ", storeState='" + storeState + '\'' +
                ", storeZipCode='" + storeZipCode + '\'' +
                ", storeManagerName='" + storeManagerName + '\'' +
                ", storeName='" + storeName + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", storeCountry='" + storeCountry + '\'' +
                ", aggDataId='" + aggDataId + '\'' +
                ", googlePlaceId='" + googlePlaceId + '\'' +
                ", yelpPlaceId='" + yelpPlaceId + '\'' +
                ", storeTypes=" + Arrays.toString(storeTypes) +
                ", score=" + score +
                '}';
    }

    public String yelpPlaceId() {
        return yelpPlaceId;
    }
}
