/*
 * Runs a merchant lookup against the Google store service, either with a listener or blocking.
 * Both enqueue and execute first set the request's API key from the SDK and its radius to 50. They
 * then build a fresh StoreLookupRepository from a factory-made GoogleStoreService and a
 * GooglePhoneResultMapper over the request's raw results. The repository is kept in a field only
 * so cancel can reach it.
 */
package com.microblink.internal.services.google;

import com.microblink.OnNullableCompleteListener;
import com.microblink.ReceiptSdk;
import com.microblink.internal.merchant.GooglePhoneResultMapper;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.services.lookup.StoreLookUpServiceFactory;
import com.microblink.internal.services.lookup.StoreLookupRepository;
import com.microblink.internal.services.lookup.StoreLookupRequest;
import com.microblink.internal.services.merchants.MerchantDetectionProcess;

public class GoogleMerchantLookupProcess implements MerchantDetectionProcess {

    /**
     * Replaced by every enqueue or execute, so cancel reaches only the latest lookup; null until
     * the first one, when cancel does nothing.
     */
    private StoreLookupRepository repository;

    @Override
    public void cancel() {
        if (repository != null) {
            repository.cancel();
        }
    }

    @Override
    public void enqueue(StoreLookupRequest request, OnNullableCompleteListener<MerchantDetection> listener) {
        request.apiKey(ReceiptSdk.googleApiKey()).radius(50);
        repository = new StoreLookupRepository<>(StoreLookUpServiceFactory.create(0, GoogleStoreService.class),
                new GooglePhoneResultMapper(request.rawResults()));
        // The adapter drops the request argument and forwards only the mapped result to the
        // caller's listener.
        repository.enqueue(request, (lookupRequest, result) -> listener.onComplete(result));
    }

    @Override
    public MerchantDetection execute(StoreLookupRequest request) {
        request.apiKey(ReceiptSdk.googleApiKey()).radius(50);
        repository = new StoreLookupRepository<>(StoreLookUpServiceFactory.create(0, GoogleStoreService.class),
                new GooglePhoneResultMapper(request.rawResults()));

        return repository.execute(request);
    }
}
