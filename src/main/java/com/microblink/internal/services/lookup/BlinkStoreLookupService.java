package com.microblink.internal.services.lookup;

import com.microblink.internal.services.store.StoreLookUpResponse;

/**
 * Defines lookup service.
 *
 * @see StoreLookupRequest
 * @see StoreLookUpResponse
 */
public interface BlinkStoreLookupService extends StoreLookUpService<StoreLookUpResponse> {
}
