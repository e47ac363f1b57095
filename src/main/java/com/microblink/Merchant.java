/*
 * Mutable merchant record built by chained setters that each return this, with a same-named getter
 * for every field. equals and hashCode cover all twelve fields, so two merchants differing only in
 * yelpId are unequal. Changing any field after a Merchant is put in a hash set or map changes its
 * hash. The four string constants are the allowed source values, checked by lint through the
 * Source annotation.
 */
package com.microblink;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class Merchant {

    public static final String GOOGLE = "GOOGLE";
    public static final String YELP = "YELP";
    public static final String ABN = "ABN";
    public static final String BLINK = "BLINK";

    private String name;
    private String street;
    private String city;
    private String state;
    private String zip;
    private String country;
    /**
     * Defaults to 0 when never set; it is compared by value in equals and folded directly into
     * hashCode.
     */
    private int storeNumber = 0;
    /**
     * Compared with ArrayList.equals, so the same category types in a different order make two
     * merchants unequal.
     */
    private ArrayList<String> catTypes;
    private String mallName;
    private String yelpId;
    private String googlePlaceId;
    private String source;

    /**
     * Stores the caller's list reference, so later changes to that list show through catTypes()
     * and alter equals and hashCode.
     */
    public Merchant catTypes(ArrayList<String> catTypes) {
        this.catTypes = catTypes;
        return this;
    }

    public ArrayList<String> catTypes() {
        return catTypes;
    }

    public Merchant city(String city) {
        this.city = city;
        return this;
    }

    public String city() {
        return city;
    }

    public Merchant country(String country) {
        this.country = country;
        return this;
    }

    public String country() {
        return country;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Merchant merchant = (Merchant) o;

        // The int field is compared first; each remaining field is then compared null-safely, with
        // both sides null counting as equal.
        if (storeNumber != merchant.storeNumber) return false;
        if (name != null ? !name.equals(merchant.name) : merchant.name != null) return false;
        if (street != null ? !street.equals(merchant.street) : merchant.street != null)
            return false;
        if (city != null ? !city.equals(merchant.city) : merchant.city != null) return false;
        if (state != null ? !state.equals(merchant.state) : merchant.state != null) return false;
        if (zip != null ? !zip.equals(merchant.zip) : merchant.zip != null) return false;
        if (country != null ? !country.equals(merchant.country) : merchant.country != null)
            return false;
        if (catTypes != null ? !catTypes.equals(merchant.catTypes) : merchant.catTypes != null)
            return false;
        if (mallName != null ? !mallName.equals(merchant.mallName) : merchant.mallName != null)
            return false;
        if (yelpId != null ? !yelpId.equals(merchant.yelpId) : merchant.yelpId != null) return false;
        if (googlePlaceId != null ? !googlePlaceId.equals(merchant.googlePlaceId) : merchant.googlePlaceId != null)
            return false;
        return source != null ? source.equals(merchant.source) : merchant.source == null;

    }

    /**
     * With SOURCE retention only lint checks the constant set; at run time source(String) accepts
     * any string.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({GOOGLE, YELP, ABN, BLINK})
    public @interface Source {
    }

    public Merchant googlePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
        return this;
    }

    public String googlePlaceId() {
        return googlePlaceId;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier fold over the same fields as equals, with null fields adding 0.
        // For example, a merchant with every field null and storeNumber 0 hashes to 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + storeNumber;
        result = 31 * result + (catTypes != null ? catTypes.hashCode() : 0);
        result = 31 * result + (mallName != null ? mallName.hashCode() : 0);
        result = 31 * result + (yelpId != null ? yelpId.hashCode() : 0);
        result = 31 * result + (googlePlaceId != null ? googlePlaceId.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }

    public Merchant mallName(String mallName) {
        this.mallName = mallName;
        return this;
    }

    public String mallName() {
        return mallName;
    }

    public Merchant name(String name) {
        this.name = name;
        return this;
    }

    public String name() {
        return name;
    }

    public Merchant source(@Source String source) {
        this.source = source;
        return this;
    }

    public String source() {
        return source;
    }

    public Merchant state(String state) {
        this.state = state;
        return this;
    }

    public String state() {
        return state;
    }

    /**
     * No range check is made; zero or negative numbers are stored as given.
     */
    public Merchant storeNumber(int storeNumber) {
        this.storeNumber = storeNumber;
        return this;
    }

    public int storeNumber() {
        return storeNumber;
    }

    public Merchant street(String street) {
        this.street = street;
        return this;
    }

    public String street() {
        return street;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes, so an unset field shows as 'null'.
        return "Merchant{" +
                "name='" + name + '\'' +
                ", street='" + street + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", country='" + country + '\'' +
                ", storeNumber=" + storeNumber +
                ", catTypes=" + catTypes +
                ", mallName='" + mallName + '\'' +
                ", yelpId='" + yelpId + '\'' +
                ", googlePlaceId='" + googlePlaceId + '\'' +
                ", source='" + source + '\'' +
                '}';
    }

    public Merchant yelpId(String yelpId) {
        this.yelpId = yelpId;
        return this;
    }

    public String yelpId() {
        return yelpId;
    }

    public Merchant zip(String zip) {
        this.zip = zip;
        return this;
    }

    public String zip() {
        return zip;
    }
}
