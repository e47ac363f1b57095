/*
 * Cancelable location lookup by API key, offered as a callback-based enqueue and a blocking
 * execute.
 */
package com.microblink.internal.services.ip;

import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;

public interface LocationLookupService extends Cancelable {

    void enqueue(String apiKey, OnCompleteListener<LocationResult> listener);

    LocationResult execute(String apiKey);

}
