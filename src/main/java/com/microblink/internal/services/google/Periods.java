/*
 * Gson-mapped opening and closing Hours for one period. Either field stays null when the JSON
 * omits it.
 */
package com.microblink.internal.services.google;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Periods {

    @SerializedName("close")
    private Hours close;
    @SerializedName("open")
    private Hours open;

    public Hours close() {
        return close;
    }

    public Hours open() {
        return open;
    }

    @Override
    public String toString() {
        return "Periods{" +
                "close=" + close +
                ", open=" + open +
                '}';
    }
}
