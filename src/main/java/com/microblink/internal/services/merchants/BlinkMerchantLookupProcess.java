/*
 * Detects a merchant through a store lookup service. Each call gets a BlinkStoreLookupService from
 * StoreLookUpServiceFactory and wraps it in a StoreLookupRepository that maps results with a
 * PhoneResultMapper built for the request. The repository is kept in a field so cancel reaches the
 * one created most recently; each new enqueue or execute replaces it.
 */
package com.microblink.internal.services.merchants;

import com.microblink.OnNullableCompleteListener;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.phone.PhoneResultMapper;
import com.microblink.internal.services.lookup.BlinkStoreLookupService;
import com.microblink.internal.services.lookup.StoreLookUpServiceFactory;
import com.microblink.internal.services.lookup.StoreLookupRepository;
import com.microblink.internal.services.lookup.StoreLookupRequest;

public class BlinkMerchantLookupProcess implements MerchantDetectionProcess {
    private StoreLookupRepository repository;

    @Override
    public void cancel() {
        // Calling cancel before any enqueue or execute does nothing, because no repository exists
        // yet.
        if (repository != null) {
            repository.cancel();
        }
    }

    @Override
    public void enqueue(StoreLookupRequest request, OnNullableCompleteListener<MerchantDetection> listener) {
        BlinkStoreLookupService service = StoreLookUpServiceFactory.create(2, BlinkStoreLookupService.class);
        repository = new StoreLookupRepository<>(
                service,
                new PhoneResultMapper(request)
        );
        // The repository callback's first argument is dropped; only the detection value goes on to
        // the listener.
        repository.enqueue(request, (r, d) -> listener.onComplete(d));
    }

    @Override
    public MerchantDetection execute(StoreLookupRequest request) {
        BlinkStoreLookupService service = StoreLookUpServiceFactory.create(2, BlinkStoreLookupService.class);
        repository = new StoreLookupRepository<>(
                service,
                new PhoneResultMapper(request)
        );
        return repository.execute(request);
    }
}
