/*
 * Contract for producing one MerchantResult on request.
 */
package com.microblink.internal.merchant;

public interface MerchantHandler {
    MerchantResult merchant();
}
