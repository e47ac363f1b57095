/*
 * Gson-mapped pair of an integer day and a time string. Periods uses two of these to mark when a
 * period opens and when it closes.
 */
package com.microblink.internal.services.google;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Hours {

    @SerializedName("day")
    private int day;

    @SerializedName("time")
    private String time;

    public int day() {
        return day;
    }

    public String time() {
        return time;
    }

    @Override
    public String toString() {
        return "Hours{" +
                "day=" + day +
                ", time='" + time + '\'' +
                '}';
    }
}
