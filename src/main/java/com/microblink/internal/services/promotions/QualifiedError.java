/*
 * Gson reads code and message from the server's JSON; a missing code stays 0 and a missing message
 * stays null, so a code of 0 cannot be told apart from one that was absent.
 */
package com.microblink.internal.services.promotions;

import com.google.gson.annotations.SerializedName;

/**
 * Why a receipt did not qualify for a promotion.
 */
public final class QualifiedError {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    @Override
    public String toString() {
        return "QualifiedError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
