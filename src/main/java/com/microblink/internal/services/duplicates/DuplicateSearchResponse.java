/*
 * Gson-parsed reply of the duplicate search. The top-level duplicate flag gates both helpers that
 * pull receipt ids out of the results, and the params field echoes the search parameters.
 */
package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.microblink.internal.services.ServiceResponse;

import java.util.ArrayList;
import java.util.List;

import static com.microblink.internal.Utility.getFirst;
import static com.microblink.internal.Utility.isNullOrEmpty;

@SuppressWarnings("WeakerAccess")
public final class DuplicateSearchResponse extends ServiceResponse {

    @SerializedName("params")
    private DuplicateParameters parameters;

    @SerializedName("duplicate")
    private boolean duplicate;

    @SerializedName("results")
    private List<DuplicateResult> results;

    public boolean duplicate() {
        return duplicate;
    }

    @Nullable
    public String duplicateBlinkReceiptId() {
        if (duplicate() && !isNullOrEmpty(results)) {
            DuplicateResult result = getFirst(results);
            if (result != null) {
                return result.blinkReceiptId();
            }
        }
        return null;
    }

    @Nullable
    public List<String> duplicateBlinkReceiptIds() {
        if (duplicate() && !isNullOrEmpty(results)) {
            List<String> blinkReceiptIds = new ArrayList<>();
            for (DuplicateResult result : results) {
                String id = result.blinkReceiptId();
                if (!isNullOrEmpty(id) && result.duplicate()) {
                    blinkReceiptIds.add(id);
                }
            }
            return blinkReceiptIds;
        }
        return null;
    }

    @Nullable
    public DuplicateParameters parameters() {
        return parameters;
    }

    @Nullable
    public List<DuplicateResult> results() {
        return results;
    }

    @NonNull
    @Override
    public String toString() {
        return "DuplicateSearchResponse{" +
                "duplicate=" + duplicate +
                ", parameters=" + parameters +
                ", results=" + results +
                '}';
    }
}
