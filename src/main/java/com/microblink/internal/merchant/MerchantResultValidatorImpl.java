/*
 * Accepts a merchant result only when it is non-null and its city, state, name and zip are each
 * non-null and non-empty; the null check short-circuits first.
 */
package com.microblink.internal.merchant;

import com.microblink.internal.Utility;

/**
 * Validates merchant response matches required fields.
 */
public class MerchantResultValidatorImpl implements MerchantResultValidator {

    @Override
    public boolean valid(MerchantResult result) {
        return result != null
                && !Utility.isNullOrEmpty(result.city)
                && !Utility.isNullOrEmpty(result.state)
                && !Utility.isNullOrEmpty(result.name)
                && !Utility.isNullOrEmpty(result.zip);
    }
}
