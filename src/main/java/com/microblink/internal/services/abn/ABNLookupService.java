/*
 * Cancelable ABN lookup contract with a blocking execute and a callback-based enqueue; both take
 * apiKey before taxId.
 */
package com.microblink.internal.services.abn;

import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;

public interface ABNLookupService extends Cancelable {
    ABNResponse execute(String apiKey, String taxId);

    void enqueue(String apiKey, String taxId, OnCompleteListener<ABNResponse> listener);
}
