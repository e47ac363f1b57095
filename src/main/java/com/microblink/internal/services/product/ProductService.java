/*
 * The contract for product lookups. enqueue is asynchronous and reports through a callback,
 * execute blocks and returns the result, and cancel comes from Cancelable.
 */
package com.microblink.internal.services.product;

import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;

import java.util.List;

public interface ProductService extends Cancelable {
    void enqueue(
            List<ProductLookupItem> searches,
            int bannerId,
            String userSecret,
            OnCompleteListener<LookupResponse> callback
    );
    LookupResponse execute(
            List<ProductLookupItem> searches,
            int bannerId,
            String userSecret
    );
}
