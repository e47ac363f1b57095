/*
 * Body of the locally built offline reply. It reads ReceiptSdk's offline flag once, at
 * construction, so a reply caused only by missing permission reads offline=false and "Offline
 * Status: false", with success false and uid 0 from the base class.
 */
package com.microblink.internal.services;

import com.google.gson.annotations.SerializedName;
import com.microblink.ReceiptSdk;

public final class NetworkOfflineResponse extends ServiceResponse {

    @SerializedName("offline")
    private boolean offline;

    @SerializedName("message")
    private String message;

    public NetworkOfflineResponse() {
        offline = ReceiptSdk.networkOffline();
        message = "Offline Status: " + offline;
    }

    @Override
    public String toString() {
        return "NetworkOfflineResponse{" +
                "offline=" + offline +
                ", message='" + message + '\'' +
                '}';
    }
}
