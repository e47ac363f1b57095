/*
 * Pairs a merchant name with a sender email address. Gson reads it from the merchants response, or
 * it is built directly, as in the built-in merchant list.
 */
package com.microblink.internal.services.mailboxes;

import com.google.gson.annotations.SerializedName;

public class InboxMerchant {

    @SerializedName("email")
    private String email;

    @SerializedName("merchant_name")
    private String merchant;

    /**
     * Constructor.
     */
    public InboxMerchant() {
    }

    /**
     * The order is merchant name first and email second. Swapping them puts the address in the
     * name field without any error.
     */
    public InboxMerchant(final String merchant, final String email) {
        this.merchant = merchant;
        this.email = email;
    }

    /**
     * @return Returns <i>email</i>.
     */
    public String email() {
        return email;
    }

    /**
     * @return Returns <i>merchant</i>.
     */
    public String merchant() {
        return merchant;
    }

    @Override
    public String toString() {
        return "InboxMerchant{" +
                "merchant='" + merchant + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
