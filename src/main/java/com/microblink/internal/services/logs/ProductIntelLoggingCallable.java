/*
 * Uploads a report of product lookups for one receipt to a logging endpoint as form fields,
 * blocking until done, and returns a readable outcome string. call builds an insertion-ordered
 * map: three fixed header fields come first, then indexed fields for each lookup. It posts the map
 * through LoggingRemoteService. Success, HTTP failure and exceptions each map to text, so nothing
 * is thrown to the executor.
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
import com.microblink.internal.services.product.LookupResponse;
import com.microblink.internal.services.product.ProductLookupResponse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

public final class ProductIntelLoggingCallable implements Callable<String> {

    private static final String TAG = "ProductIntelLoggingCallable";

    private final String id;
    private final List<LookupResponse> responses;

    public ProductIntelLoggingCallable(@NonNull String id,
                                       @Nullable List<LookupResponse> responses) {
        this.id = id;
        this.responses = responses;
    }

    /**
     * Builds a bracketed field name so the server can group fields by lookup. For example, key(2,
     * "duration") gives log[2][duration], and a null or empty key gives log[2][].
     */
    @NonNull
    private String key(int index, @Nullable String key) {
        return String.format(Locale.US, "log[%d][%s]", index, Utility.isNullOrEmpty(key) ? "" : key);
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
            parameters.put("blink_receipt_id", id);

            // A null or empty list sends only the three header fields.
            if (!Utility.isNullOrEmpty(responses)) {
                for (int i = 0, s = responses.size(); i < s; i++) {
                    LookupResponse response = responses.get(i);

                    Map<String, String> lookup = response.parameters();
                    // The request field is added only when the lookup has parameters. The status
                    // code and duration are added for every entry.
                    if (!Utility.isNullOrEmpty(lookup)) {
                        String request = Utility.gson().toJson(lookup);
                        // Gson turns the parameter map into a JSON object string that is sent as
                        // one field value.
                        parameters.put(key(i, "request"), Utility.isNullOrEmpty(request) ? "" : request);
                    }
                    parameters.put(key(i, "status_code"), String.valueOf(response.statusCode()));
                    parameters.put(key(i, "duration"), String.valueOf(response.duration()));

                    ProductLookupResponse productResponse = response.productResponse();
                    if (productResponse != null) {
                        String body = Utility.gson().toJson(productResponse);
                        parameters.put(key(i, "response"), Utility.isNullOrEmpty(body) ? "" : body);
                    }

                    Throwable throwable = response.throwable();
                    if (throwable != null) {
                        // toString gives the throwable's class name and, when present, its
                        // message.
                        String value = throwable.toString();
                        parameters.put(key(i, "throwable"), Utility.isNullOrEmpty(value) ? "" : value);
                    }
                }
            }

            Call<String> logs = ServiceGenerator.createService(LoggingRemoteService.class)
                    .log("https://licensing.ocr-service.example/api/debugs/prod_intel_logs", parameters);
            // Synchronous call, which is why this method is marked for a worker thread.
            Response<String> log = logs.execute();

            if (log.isSuccessful()) {
                // Only debug mode returns the server's body, or a placeholder when it is empty.
                // Otherwise a fixed success message is returned.
                return ReceiptSdk.debug() ? (Utility.isNullOrEmpty(log.body()) ? "Product intel service log returned an empty body!" : log.body()) : "Product intel service log success!";
            } else {
                return ServiceUtils.errorMessage(log.errorBody());
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            // The exception text becomes the result, so the surrounding Task still completes
            // successfully.
            return e.toString();
        }
    }

}
