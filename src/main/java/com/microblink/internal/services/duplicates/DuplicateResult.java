/*
 * One match returned by the duplicate search: an id, a receipt id, and a duplicate flag. It is
 * filled only by Gson and has no constructors or setters.
 */
package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public final class DuplicateResult {

    @SerializedName("id")
    private String id;

    @SerializedName("blink_receipt_id")
    private String blinkReceiptId;

    /**
     * False when the key is missing from the JSON.
     */
    @SerializedName("duplicate")
    private boolean duplicate;

    @Nullable
    public String blinkReceiptId() {
        return blinkReceiptId;
    }

    public boolean duplicate() {
        return duplicate;
    }

    @Nullable
    public String id() {
        return id;
    }

    @NonNull
    @Override
    public String toString() {
        return "DuplicateResult{" +
                "id='" + id + '\'' +
                ", blinkReceiptId='" + blinkReceiptId + '\'' +
                ", duplicate=" + duplicate +
                '}';
    }
}
