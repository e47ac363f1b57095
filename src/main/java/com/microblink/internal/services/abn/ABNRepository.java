/*
 * Wraps an ABNLookupService and an ABNResultMapper so that callers pass an ABNLookupRequest and
 * get back a MerchantDetection. The result comes either synchronously or through a nullable-result
 * listener. Both paths unpack the request into the service's apiKey, taxId argument order and run
 * the raw ABNResponse through the mapper.
 */
package com.microblink.internal.services.abn;

import com.microblink.OnNullableCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.merchant.ABNResultMapper;
import com.microblink.internal.merchant.MerchantDetection;

public final class ABNRepository {

    private final static String TAG = "ABNRepository";

    private final ABNResultMapper mapper;
    private final ABNLookupService service;

    public ABNRepository(final ABNLookupService service, final ABNResultMapper mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    public MerchantDetection executeLookupService(final ABNLookupRequest request) {
        return mapper.transform(service.execute(request.apiKey(), request.taxId()));
    }

    public void lookupService(final ABNLookupRequest request, final OnNullableCompleteListener<MerchantDetection> listener) {
        // Any exception from the mapper or the listener is logged and swallowed, so the listener
        // is never told about that failure.
        service.enqueue(request.apiKey(), request.taxId(), result -> {
            try {
                listener.onComplete(mapper.transform(result));
            } catch (Exception e) {
                Logger.e(TAG, e, e.toString());
            }
        });
    }

    @Override
    public String toString() {
        return "ABNRepository{" +
                "service=" + service +
                ", mapper=" + mapper +
                '}';
    }
}
