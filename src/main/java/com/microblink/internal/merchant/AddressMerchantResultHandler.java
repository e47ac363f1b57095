package com.microblink.internal.merchant;

/**
 * This is the {@link com.microblink.Retailer} result handler based on the address/location search
 */
public final class AddressMerchantResultHandler implements MerchantHandler {

    /**
     * May be null. In that case no merchant is reported.
     */
    private MerchantResultCoordinators<AddressMatch> coordinators;

    public AddressMerchantResultHandler(final MerchantResultCoordinators<AddressMatch> coordinators) {
        this.coordinators = coordinators;
    }

    @Override
    public MerchantResult merchant() {

        return coordinators != null ? coordinators.foundMerchant() : null;

    }
}
