/*
 * Thin facade over a LoggingService, using LoggingServiceImpl by default or an implementation
 * passed to the second constructor. It exposes only product-lookup logging. The call passes
 * straight through, so the returned Task runs on the given executor.
 */
package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.microblink.internal.services.product.LookupResponse;

import java.util.List;
import java.util.concurrent.Executor;

public final class LoggingRepository {

    private final LoggingService service;

    public LoggingRepository() {
        this(new LoggingServiceImpl());
    }

    public LoggingRepository(@NonNull LoggingService service) {
        this.service = service;
    }

    public Task<String> intelligence(@NonNull Executor executor,
                                     @NonNull String id,
                                     @Nullable List<LookupResponse> lookups) {
        return service.intelligence(executor, id, lookups);
    }

}
