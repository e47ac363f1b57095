package com.microblink.internal.services.lookup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantDetectionMapper;

/**
 * Store lookup repository.
 *
 * @param <T> The type of data object to process.
 */
public class StoreLookupRepository<T> implements Cancelable {

    /**
     * Receives the original request together with the mapped detection, so callers can match
     * results to the requests they sent.
     */
    public interface Listener {

        void onComplete(@NonNull final StoreLookupRequest request,
                        @NonNull final MerchantDetection merchantDetection);
    }

    @NonNull
    private final StoreLookUpService<T> service;

    @NonNull
    private static final String TAG = StoreLookupRepository.class.getSimpleName();

    @NonNull
    private final MerchantDetectionMapper<T> mapper;

    /**
     * Constructor.
     *
     * @param service Service which actually makes lookup call.
     * @param mapper  Merchant detection mapper.
     */
    public StoreLookupRepository(@NonNull final StoreLookUpService<T> service,
                                 @NonNull final MerchantDetectionMapper<T> mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    @Override
    public void cancel() {
        // The field is declared non-null; this check only guards against a null passed to the
        // constructor anyway.
        if (service != null) {
            service.cancel();
        }
    }

    /**
     * Enqueues request.
     *
     * @param request  Store lookup request.
     * @param listener Store lookup result listener.
     */
    public void enqueue(@NonNull final StoreLookupRequest request,
                        @NonNull final Listener listener) {

        service.enqueue(request, new OnCompleteListener<T>() {
            @Override
            public void onComplete(@Nullable final T data) {
                // The mapper receives whatever the service delivered, so it must cope with empty
                // or null data.
                listener.onComplete(request, mapper.transform(data));
            }
        });
    }

    /**
     * Executes request.
     *
     * @param request Store lookup request.
     *
     * @return May return {@code null} in case something went wrong.
     */
    @Nullable
    public MerchantDetection execute(@NonNull final StoreLookupRequest request) {
        // Runs synchronously on the calling thread and passes the service result, possibly null,
        // straight to the mapper.
        return mapper.transform(service.execute(request));
    }
}
