package com.microblink.internal.services.lookup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;

/**
 * Defines lookup service.
 *
 * @see StoreLookupRequest
 */
public interface StoreLookUpService<T> extends Cancelable {

    /**
     * Enqueues request to service.
     *
     * @param request  Request.
     * @param listener Listener.
     */
    void enqueue(@NonNull final StoreLookupRequest request,
                 @NonNull final OnCompleteListener<T> listener);

    /**
     * Executes request.
     *
     * @param request Request.
     *
     * @return  Returns response or {@code null} in case something went wrong.
     */
    @Nullable
    T execute(@NonNull final StoreLookupRequest request);

}
