/*
 * Implements LoggingService by wrapping each report in a Callable and scheduling it on the
 * caller's executor with Tasks.call. Each callable catches its own exceptions and returns a
 * message string. The resulting Task therefore normally succeeds, and its string tells whether the
 * upload worked.
 */
package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.internal.services.product.LookupResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class LoggingServiceImpl implements LoggingService {

    @Override
    public Task<String> intelligence(@NonNull Executor executor,
                                     @NonNull String id,
                                     @Nullable List<LookupResponse> lookups) {
        // Nothing is sent until the executor runs the callable. An executor that runs tasks inline
        // would block the calling thread on network I/O.
        return Tasks.call(executor, new ProductIntelLoggingCallable(id, lookups));
    }

    @Override
    public Task<String> promotions(@NonNull Executor executor,
                                   int statusCode,
                                   @Nullable Map<String, String> request,
                                   @Nullable String response,
                                   @Nullable String id,
                                   long duration) {
        // The five values are captured when this method is called, so later changes to the
        // caller's variables do not affect the upload.
        return Tasks.call(executor, new PromotionsLoggingCallable(statusCode, request, response, id, duration));
    }

}
