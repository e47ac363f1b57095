/*
 * Uploads one promotions-service exchange as a flat set of form fields, blocking until the POST
 * completes, and returns a text outcome. The fields are the receipt id, status code, duration, the
 * request map as JSON and the raw response. Unlike the product-lookup report there is no per-index
 * nesting; each field name appears once.
 */
package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.microblink.ReceiptSdk;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;
import com.microblink.internal.services.ServiceGenerator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

public final class PromotionsLoggingCallable implements Callable<String> {

    private static final String TAG = "PromotionsLoggingCallable";

    private final int statusCode;
    private final long duration;
    private final String id;
    private final Map<String, String> request;
    private final String response;

    public PromotionsLoggingCallable(int statusCode,
                                     @Nullable Map<String, String> request,
                                     @Nullable String response,
                                     @Nullable String id,
                                     long duration) {
        this.statusCode = statusCode;
        this.request = request;
        this.response = response;
        this.id = id;
        this.duration = duration;
    }

    @WorkerThread
    @NonNull
    @Override
    public String call() {
        try {
            // Construct an ordered `Map` so the keys/values follow the listed order.
            Map<String, String> parameters = new LinkedHashMap<>();
            parameters.put("debugger", String.valueOf(ReceiptSdk.debug()));
            parameters.put("source", "android");
            // id may be null here, but Retrofit rejects null field-map values. A null id therefore
            // ends in the catch block, and the exception text is returned.
            parameters.put("blink_receipt_id", id);
            parameters.put("status_code", String.valueOf(statusCode));
            parameters.put("duration", String.valueOf(duration));

            // Gson serializes a null request map as the text null, so the field is then the
            // literal null, not an empty string.
            String req = Utility.gson().toJson(request);
            parameters.put("request", Utility.isNullOrEmpty(req) ? "" : req);

            // A null or empty response is sent as an empty string, so the key is always present.
            parameters.put("response", Utility.isNullOrEmpty(response) ? "" : response);

            Call<String> logs = ServiceGenerator.createService(LoggingRemoteService.class)
                    .log("https://licensing.ocr-service.example/api/debugs/pvp_logs", parameters);
            Response<String> r = logs.execute();

            if (r.isSuccessful()) {
                // As in the product-lookup report, only debug mode returns the server body.
                // Otherwise a fixed success message is returned.
                return ReceiptSdk.debug() ? (Utility.isNullOrEmpty(r.body()) ? "Promotion service returned an empty body!" : r.body()) : "Promotion service log success!";
            } else {
                return ServiceUtils.errorMessage(r.errorBody());
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return e.toString();
        }
    }

}
