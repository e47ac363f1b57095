/*
 * One cancelable merchant-detection step for a StoreLookupRequest, which runs either
 * asynchronously through a listener or blocking through execute.
 */
package com.microblink.internal.services.merchants;

import com.microblink.Cancelable;
import com.microblink.OnNullableCompleteListener;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.services.lookup.StoreLookupRequest;

public interface MerchantDetectionProcess extends Cancelable {
    void enqueue(StoreLookupRequest request, OnNullableCompleteListener<MerchantDetection> listener);
    MerchantDetection execute(StoreLookupRequest request);
}
