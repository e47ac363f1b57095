/*
 * Asks chained merchant handlers for a result in the order they were chained and returns the first
 * non-null one, so earlier handlers take priority; null means every handler came back empty.
 */
package com.microblink.internal.merchant;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Class providing a means to request a chain of merchant handlers.
 */
public final class MerchantResultHandler {

    private Set<MerchantHandler> handlers;

    public MerchantResultHandler() {
        // LinkedHashSet keeps chaining order and ignores a handler that is already chained.
        handlers = new LinkedHashSet<>();
    }

    public MerchantResultHandler chain(MerchantHandler handler) {
        handlers.add(handler);
        return this;
    }

    public MerchantResult determineMerchant() {
        for (MerchantHandler handler : handlers) {
            MerchantResult result = handler.merchant();
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
