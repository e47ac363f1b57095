/*
 * Exposes the merchant found by a phone-keyed coordinator as one link in a handler chain. It
 * returns null when built without a coordinator or before the coordinator has accepted a valid
 * result.
 */
package com.microblink.internal.phone;

import com.microblink.internal.merchant.MerchantHandler;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.merchant.MerchantResultCoordinators;

/**
 * Result handler for phone lookup lookups derived from a coordinating class.
 */
public final class PhoneMerchantResultHandler implements MerchantHandler {

    private MerchantResultCoordinators<PhoneMatch> coordinators;

    public PhoneMerchantResultHandler(MerchantResultCoordinators<PhoneMatch> coordinators) {
        this.coordinators = coordinators;
    }

    @Override
    public MerchantResult merchant() {
        return (coordinators != null) ? coordinators.foundMerchant() : null;
    }
}
