/*
 * Gson model of an ABN details reply. Each field is filled from the capitalised JSON key in its
 * SerializedName and stays null when that key is absent. Every value, including dates, postcodes
 * and the Gst entry, is kept as a raw string with no parsing. The accessors return the fields as
 * stored, so businessName() returns the very array the object holds.
 */
package com.microblink.internal.services.abn;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ABNResponse {

    @SerializedName("Abn")
    private String abn;

    @SerializedName("AbnStatus")
    private String abnStatus;

    @SerializedName("AddressDate")
    private String addressDate;

    @SerializedName("AddressPostcode")
    private String addressPostCode;

    @SerializedName("AddressState")
    private String addressState;

    /**
     * Read from a JSON array, so a plain string under this key makes Gson throw; ABNServiceImpl
     * catches that and falls back to its empty response.
     */
    @SerializedName("BusinessName")
    private String[] businessName;

    @SerializedName("EntityName")
    private String entityName;

    @SerializedName("EntityTypeCode")
    private String entityTypeCode;

    @SerializedName("EntityTypeName")
    private String entityTypeName;

    @SerializedName("Gst")
    private String gst;

    @SerializedName("Message")
    private String message;

    public String abn() {
        return abn;
    }

    public String abnStatus() {
        return abnStatus;
    }

    public String addressDate() {
        return addressDate;
    }

    public String addressPostCode() {
        return addressPostCode;
    }

    public String addressState() {
        return addressState;
    }

    public String[] businessName() {
        return businessName;
    }

    public String entityName() {
        return entityName;
    }

    public String entityTypeCode() {
        return entityTypeCode;
    }

    public String entityTypeName() {
        return entityTypeName;
    }

    public String gst() {
        return gst;
    }

    public String message() {
        return message;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the names themselves, and prints null when the array is missing.
        return "ABNResponse{" +
                "abn='" + abn + '\'' +
                ", abnStatus='" + abnStatus + '\'' +
                ", addressDate='" + addressDate + '\'' +
                ", addressPostCode='" + addressPostCode + '\'' +
                ", addressState='" + addressState + '\'' +
                ", businessName=" + Arrays.toString(businessName) +
                ", entityName='" + entityName + '\'' +
                ", entityTypeCode='" + entityTypeCode + '\'' +
                ", entityTypeName='" + entityTypeName + '\'' +
                ", gst='" + gst + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
