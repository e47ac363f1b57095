/*
 * Wraps a store lookup reply: the JSON data array becomes a list of StoreResult entries beside a
 * message string, on top of whatever ServiceResponse maps.
 */
package com.microblink.internal.services.store;

import com.google.gson.annotations.SerializedName;
import com.microblink.internal.services.ServiceResponse;

import java.util.List;

public class StoreLookUpResponse extends ServiceResponse {

    @SerializedName("message")
    private String message;

    /**
     * Null rather than empty when the reply has no data key.
     */
    @SerializedName("data")
    private List<StoreResult> storeResult;

    public String message() {
        return message;
    }

    public List<StoreResult> storeResult() {
        return storeResult;
    }

    @Override
    public String toString() {
        return "StoreLookUpResponse{" +
                "storeResult=" + storeResult +
                ", message='" + message + '\'' +
                '}';
    }
}
