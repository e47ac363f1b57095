/*
 * Holds what a page-scraping script returns, filled by Gson through the SerializedName keys: a
 * history page sets orders and hasNext, a details page sets shipments, total and dateUTC, and
 * aborted and error report a failed run. Keys absent from the JSON leave Java defaults (false, 0
 * or null). The accessors return the stored values, and the lists as the same references.
 */
package com.microblink.internal.amazon;

import com.google.gson.annotations.SerializedName;
import com.microblink.internal.services.amazon.AmazonOrder;
import com.microblink.internal.services.amazon.AmazonShipment;

import java.util.List;

/**
 * What the scrape script returns for one Amazon page: the orders of a history page, or the
 * shipments, total and date of a details page.
 */
public final class AmazonResults {
    @SerializedName("aborted")
    private boolean aborted;
    @SerializedName("error")
    private String error;
    @SerializedName("hasNext")
    private boolean hasNext;
    @SerializedName("orders")
    private List<AmazonOrder> orders;
    @SerializedName("shipments")
    private List<AmazonShipment> shipments;
    /**
     * Not printed by toString, so logging a result never writes out the page's HTML.
     */
    @SerializedName("raw_html")
    private String rawHtml;
    @SerializedName("total")
    private float total;
    @SerializedName("dateUTC")
    private long dateUTC;

    public boolean aborted() {
        return aborted;
    }

    public String error() {
        return error;
    }

    public boolean hasNext() {
        return hasNext;
    }

    /**
     * Null when the JSON has no orders key, as on a details page.
     */
    public List<AmazonOrder> orders() {
        return orders;
    }

    /**
     * Null when the JSON has no shipments key, as on a history page.
     */
    public List<AmazonShipment> shipments() {
        return shipments;
    }

    public String rawHtml() {
        return rawHtml;
    }

    public float total() {
        return total;
    }

    public long dateUTC() {
        return dateUTC;
    }

    @Override
    public String toString() {
        return "AmazonResults{" +
                "aborted=" + aborted +
                ", error='" + error + '\'' +
                ", hasNext=" + hasNext +
                ", orders=" + orders +
                ", shipments=" + shipments +
                ", total=" + total +
                ", dateUTC=" + dateUTC +
                '}';
    }
}
