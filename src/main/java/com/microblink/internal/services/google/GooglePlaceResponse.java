/*
 * Gson fills the results field from the top-level JSON "result" key, leaving it null when that key
 * is missing.
 */
package com.microblink.internal.services.google;

import com.google.gson.annotations.SerializedName;

/**
 * Response from Place Details API.
 */

public class GooglePlaceResponse {

    @SerializedName("result")
    private Result results;

    public Result results() {
        return results;
    }

    @Override
    public String toString() {
        return "GooglePlaceResponse{" +
                "results=" + results +
                '}';
    }
}
