/*
 * Holds the JSON reply of a location lookup, filled by Gson through the SerializedName keys and
 * read through plain accessors. Nothing in it can be set from outside after parsing.
 */
package com.microblink.internal.services.ip;

import com.google.gson.annotations.SerializedName;

public class LocationResult {

    /**
     * A key missing from the reply leaves its field at the Java default: null for strings and 0.0f
     * for the coordinates. Callers must handle null.
     */
    @SerializedName("as") private String as;

    @SerializedName("city") private String city;

    @SerializedName("country") private String country;

    @SerializedName("countryCode") private String isp;

    /**
     * Coordinates are parsed as float. Near 45 degrees adjacent float values are about 0.0000038
     * degrees apart, under half a metre.
     */
    @SerializedName("lat") private float lat;

    @SerializedName("lon") private float lon;

    @SerializedName("org") private String org;

    @SerializedName("region") private String region;

    @SerializedName("regionName") private String regionName;

    @SerializedName("status") private String status;

    @SerializedName("timezone") private String timeZone;

    @SerializedName("zip") private String zip;

    public String as() {
        return as;
    }

    public String city() {
        return city;
    }

    public String country() {
        return country;
    }

    public String isp() {
        return isp;
    }

    public float lat() {
        return lat;
    }

    public float lon() {
        return lon;
    }

    public String org() {
        return org;
    }

    public String region() {
        return region;
    }

    public String regionName() {
        return regionName;
    }

    public String status() {
        return status;
    }

    public String timeZone() {
        return timeZone;
    }

    public String zip() {
        return zip;
    }


    /**
     * Prints every field and quotes the strings. Unset fields appear as null or 0.0, for example
     * city='null'.
     */
    @Override
    public String toString() {
        return "LocationResult{" +
                "as='" + as + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", isp='" + isp + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", org='" + org + '\'' +
                ", region='" + region + '\'' +
                ", regionName='" + regionName + '\'' +
                ", status='" + status + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", zip='" + zip + '\'' +
                '}';
    }
}
