package com.microblink.internal.merchant;

/**
 * Validation on the non-null attributes of a store lookup response from database/web.
 */
public interface MerchantResultValidator {
    /**
     * Determines if store lookup result is valid.
     * Specifically, name, city, state, and zip are required to be non-empty here.
     *
     * @param result lookup response
     * @return whether response is considered valid
     */
    boolean valid(MerchantResult result);
}
