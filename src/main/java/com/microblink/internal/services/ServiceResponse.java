/*
 * Base for JSON service replies, mapping the success, uid and api_token keys to read-only
 * accessors. success starts false, so subclasses built in code report failure by default.
 */
package com.microblink.internal.services;

import com.google.gson.annotations.SerializedName;

public abstract class ServiceResponse {

    @SerializedName("success")
    private boolean success = false;

    @SerializedName("uid")
    private int uid;

    @SerializedName("api_token")
    private String token;

    public boolean success() {
        return success;
    }

    @Override
    public String toString() {
        return "ServiceResponse{" +
                "success=" + success +
                ", uid=" + uid +
                ", token='" + token + '\'' +
                '}';
    }

    public String token() {
        return token;
    }

    public int uid() {
        return uid;
    }
}
