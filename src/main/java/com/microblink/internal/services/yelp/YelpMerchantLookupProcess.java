/*
 * Merchant detection that looks up a store by phone number through the Yelp store-lookup service.
 * Each call stamps the SDK's Yelp API key onto the request and builds a fresh
 * StoreLookupRepository that pairs the service with YelpPhoneResultMapper. cancel reaches only the
 * repository created most recently.
 */
package com.microblink.internal.services.yelp;

import com.microblink.OnNullableCompleteListener;
import com.microblink.ReceiptSdk;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.YelpPhoneResultMapper;
import com.microblink.internal.services.lookup.StoreLookUpServiceFactory;
import com.microblink.internal.services.lookup.StoreLookupRepository;
import com.microblink.internal.services.lookup.StoreLookupRequest;
import com.microblink.internal.services.merchants.MerchantDetectionProcess;

public final class YelpMerchantLookupProcess implements MerchantDetectionProcess {

    /**
     * Replaced on every enqueue or execute, so it stays null until the first lookup.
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
        request.apiKey(ReceiptSdk.yelpApiKey());
        repository = new StoreLookupRepository<>(StoreLookUpServiceFactory.create(1, YelpStoreLookupServiceImpl.class), new YelpPhoneResultMapper());
        // The first callback argument is ignored and the mapped result is cast to
        // MerchantDetection.
        repository.enqueue(request, (unused, result) -> listener.onComplete((MerchantDetection) result));
    }

    @Override
    public MerchantDetection execute(StoreLookupRequest request) {
        request.apiKey(ReceiptSdk.yelpApiKey());
        repository = new StoreLookupRepository<>(StoreLookUpServiceFactory.create(1, YelpStoreLookupServiceImpl.class), new YelpPhoneResultMapper());
        return repository.execute(request);
    }
}
