/*
 * Runs the duplicate search synchronously over Retrofit. DuplicateParameters is flattened into a
 * string map, passed to ReceiptRemoteService.duplicateSearch, and the calling thread blocks on
 * execute until the parsed body is returned. An exception, a non-success status, or a null body
 * all yield the shared EMPTY response. Because the call blocks, DuplicatesRepository runs it on a
 * caller-supplied executor.
 */
package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;

import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.services.ServiceGenerator;
import com.microblink.internal.services.receipt.ReceiptRemoteService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import static com.microblink.internal.Utility.isNullOrEmpty;

public final class DuplicateSearchServiceImpl implements DuplicateSearchService {

    private static final String TAG = "DuplicateSearchServiceImpl";

    /**
     * Since its fields keep their defaults, duplicate() is false and both receipt-id helpers
     * return null for it.
     */
    @NonNull
    private static final DuplicateSearchResponse EMPTY = new DuplicateSearchResponse();

    @SuppressWarnings("ConstantConditions")
    @NonNull
    private Map<String, String> parameters(@NonNull final DuplicateParameters input) {
        Map<String, String> parameters = new HashMap<>();
        String barcode = input.barcode();
        if (!isNullOrEmpty(barcode)) {
            parameters.put("barcode", barcode);
        }
        String phoneNumber = input.phoneNumber();
        if (!isNullOrEmpty(phoneNumber)) {
            parameters.put("phone_number", phoneNumber);
        }
        parameters.put("total", String.valueOf(input.total()));
        String last4Digits = input.last4CreditCard();
        if (!isNullOrEmpty(last4Digits)) {
            parameters.put("last_4_cc", last4Digits);
        }
        // The key here is purchased_time_hh_mm, not the Gson name of the field. Barcode is
        // included only when set, and receiptDateTime is never sent.
        String time = input.time();
        if (!isNullOrEmpty(time)) {
            parameters.put("purchased_time_hh_mm", time);
        }
        String transactionId = input.transactionId();
        if (!isNullOrEmpty(transactionId)) {
            parameters.put("transaction_id", transactionId);
        }
        String cashierId = input.cashierId();
        if (!isNullOrEmpty(cashierId)) {
            parameters.put("cashier_id", cashierId);
        }
        String merchantName = input.merchantName();
        if (!isNullOrEmpty(merchantName)) {
            parameters.put("merchant_name", merchantName);
        }
        String registerId = input.registerId();
        if (!isNullOrEmpty(registerId)) {
            parameters.put("register_id", registerId);
        }
        parameters.put("product_count", String.valueOf(input.productCount()));
        String date = input.date();
        if (!isNullOrEmpty(date)) {
            parameters.put("purchased_date", date);
        }
        return parameters;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public DuplicateSearchResponse execute(@NonNull final DuplicateParameters parameters) {
        try {
            Call<DuplicateSearchResponse> call = ServiceGenerator.createService(ReceiptRemoteService.class).duplicateSearch(parameters(parameters));
            // Blocks the calling thread until the server answers or the call throws.
            Response<DuplicateSearchResponse> response = call.execute();
            if (response.isSuccessful()) {
                DuplicateSearchResponse result = response.body();
                // A successful response with a null body falls through to EMPTY.
                if (result != null) {
                    Logger.d(TAG, result.toString());
                    return result;
                }
            } else {
                // For a non-success status, only the error body's message is logged, and EMPTY is
                // returned below.
                Logger.e(TAG, ServiceUtils.errorMessage(response.errorBody()));
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return EMPTY;
    }
}
