/*
 * Feeds a tax-id coordinator's found merchant into a handler chain; yields null without a
 * coordinator or before any valid result.
 */
package com.microblink.internal.merchant;

public final class TaxMatchResultHandler implements MerchantHandler {

    private MerchantResultCoordinators<TaxMatch> coordinators;

    public TaxMatchResultHandler(MerchantResultCoordinators<TaxMatch> coordinators) {
        this.coordinators = coordinators;
    }

    @Override
    public MerchantResult merchant() {
        return (coordinators != null) ? coordinators.foundMerchant() : null;
    }
}
