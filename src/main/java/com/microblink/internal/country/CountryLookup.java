/*
 * Mutable holder for the inputs of a country-specific merchant lookup: country code, tax id,
 * phone, street address and a table of CSV rows. Each setter returns the same instance so calls
 * can be chained, and each getter returns the stored reference as it is.
 */
package com.microblink.internal.country;

import java.util.ArrayList;

public class CountryLookup {

    private String countryCode;
    private String taxId;
    private String phoneNumber;
    private String streetAddress;
    /**
     * One inner list of cells per CSV row; the table is stored by reference, not copied.
     */
    private ArrayList<ArrayList<String>> csv;

    public CountryLookup countryCode(String data) {
        this.countryCode = data;
        return this;
    }

    public String countryCode() {
        return this.countryCode;
    }

    public CountryLookup csv(ArrayList<ArrayList<String>> data) {
        this.csv = data;
        return this;
    }

    public ArrayList<ArrayList<String>> csv() {
        return this.csv;
    }

    public CountryLookup phoneNumber(String data) {
        this.phoneNumber = data;
        return this;
    }

    public String phoneNumber() {
        return this.phoneNumber;
    }

    public CountryLookup streetAddress(String data) {
        this.streetAddress = data;
        return this;
    }

    public String streetAddress() {
        return this.streetAddress;
    }

    public CountryLookup taxId(String data) {
        this.taxId = data;
        return this;
    }

    public String taxId() {
        return this.taxId;
    }

    @Override
    public String toString() {
        // Prints the whole csv table, so the text grows with the size of the table.
        return "CountryLookup{" +
                "countryCode='" + countryCode + '\'' +
                ", taxId='" + taxId + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", streetAddress='" + streetAddress + '\'' +
                ", csv=" + csv +
                '}';
    }
}
