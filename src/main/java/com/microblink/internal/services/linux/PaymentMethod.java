/*
 * Gson-mapped model of one payment entry in the parse response: an amount, plus the method, card
 * type and card issuer as typed wrappers. Gson fills the fields by reflection from the
 * SerializedName keys, so a key absent from the JSON leaves its field null.
 */
package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.microblink.FloatType;
import com.microblink.StringType;

public class PaymentMethod {

    @SerializedName("amount")
    private FloatType amount;

    @SerializedName("method")
    private StringType method;

    @SerializedName("cardType")
    private StringType cardType;

    @SerializedName("cardIssuer")
    private StringType cardIssuer;

    public FloatType amount() {
        return amount;
    }

    public StringType cardIssuer() {
        return cardIssuer;
    }

    public StringType cardType() {
        return cardType;
    }

    public StringType method() {
        return method;
    }

    @NonNull
    @Override
    public String toString() {
        return "PaymentMethod{" +
                "amount=" + amount +
                ", method=" + method +
                ", cardType=" + cardType +
                ", cardIssuer=" + cardIssuer +
                '}';
    }

}
