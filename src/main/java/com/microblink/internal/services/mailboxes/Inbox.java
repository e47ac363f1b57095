/*
 * Holds one scraped e-receipt that Gson fills from snake_case JSON keys, as returned by the inbox
 * scrape call. Only the HTML body can be changed after parsing, through html(String). Every other
 * value is read-only and comes from the JSON.
 */
package com.microblink.internal.services.mailboxes;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Inbox {

    /**
     * The date and the time arrive as separate strings (email_date and email_time) and are kept as
     * received, without parsing.
     */
    @SerializedName("email_date")
    private String date;

    /**
     * This field has no SerializedName, so under Gson's default naming it matches a JSON key
     * spelled "htmlBody". Otherwise it stays null until html(String) sets it.
     */
    private String htmlBody;

    /**
     * A missing index key leaves 0, which cannot be told apart from a real first index.
     */
    @SerializedName("index")
    private int index;

    @SerializedName("merchant_name")
    private String merchant;

    @SerializedName("message")
    private String message;

    @SerializedName("order_number")
    private String orderNumber;

    /**
     * This is null when the key is absent. products() returns this same list, so changes a caller
     * makes to it show here.
     */
    @SerializedName(value = "products")
    private List<InboxProduct> products;

    @SerializedName(value = "purchase_type")
    private String purchaseType;

    @SerializedName(value = "shipping_address")
    private String shippingAddress;

    @SerializedName("shipping_status")
    private String shippingStatus;

    /**
     * The amounts are floats that default to 0.0 when their keys are absent, so a missing value
     * and a zero amount look the same.
     */
    @SerializedName("subtotal")
    private float subtotal;

    @SerializedName("taxes")
    private float taxes;

    @SerializedName("email_time")
    private String time;

    @SerializedName("total")
    private float total;

    /**
     * @return Returns <i>date</i>.
     */
    public String date() {
        return date;
    }

    /**
     * @return Returns HTML body.
     */
    public String html() {
        return htmlBody;
    }

    /**
     * Sets HTML body.
     *
     * @param htmlBody HTML body.
     */
    public void html(@NonNull final String htmlBody) {
        // This replaces any body parsed from JSON. Nothing checks the argument, despite the
        // annotation.
        this.htmlBody = htmlBody;
    }

    /**
     * @return Returns <i>index</i>
     */
    public int index() {
        return index;
    }

    /**
     * @return Returns <i>merchant</i>.
     */
    public String merchant() {
        return merchant;
    }

    /**
     * @return Returns <i>message</i>
     */
    public String message() {
        return message;
    }

    /**
     * @return Returns <i>orderNumber</i> of the inbox.
     */
    public String orderNumber() {
        return orderNumber;
    }

    /**
     * @return Returns products retrieved from inbox response.
     */
    public List<InboxProduct> products() {
        return products;
    }

    /**
     * @return Returns purchase type
     */
    public String purchaseType() {
        return purchaseType;
    }

    /**
     * @return Returns <i>shippingAddress</i>
     */
    public String shippingAddress() {
        return shippingAddress;
    }

    /**
     * @return Returns inbox <i>shippingStatus</i>.
     */
    public String shippingStatus() {
        return shippingStatus;
    }

    /**
     * @return Returns inbox <i>subtotal</i>.
     */
    public float subtotal() {
        return subtotal;
    }

    /**
     * @return Returns inbox <i>taxes</i> applied.
     */
    public float taxes() {
        return taxes;
    }

    /**
     * @return Returns <i>time</i>
     */
    public String time() {
        return time;
    }

    /**
     * The output includes the whole HTML body and the products list, so a single logged line can
     * be very long.
     */
    @Override
    public String toString() {
        return "Inbox{" +
                "message='" + message + '\'' +
                ", index=" + index +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", merchant='" + merchant + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", subtotal=" + subtotal +
                ", total=" + total +
                ", taxes=" + taxes +
                ", shippingAddress='" + shippingAddress + '\'' +
                ", products=" + products +
                ", shippingStatus='" + shippingStatus + '\'' +
                ", purchaseType='" + purchaseType + '\'' +
                ", htmlBody='" + htmlBody + '\'' +
                '}';
    }

    /**
     * @return Returns inbox <i>total</i>.
     */
    public float total() {
        return total;
    }
}
