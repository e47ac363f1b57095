/*
 * Contract for sending diagnostic logs asynchronously, each method returning a Task of String.
 * intelligence reports a batch of product lookups for one receipt id. promotions reports a single
 * request and response exchange with its status code and duration.
 */
package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.microblink.internal.services.product.LookupResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public interface LoggingService {

    Task<String> intelligence(@NonNull Executor executor,
                              @NonNull String id,
                              @Nullable List<LookupResponse> lookups);

    Task<String> promotions(@NonNull Executor executor,
                            int statusCode,
                            @Nullable Map<String, String> request,
                            @Nullable String response,
                            @Nullable String id,
                            long duration);

}
