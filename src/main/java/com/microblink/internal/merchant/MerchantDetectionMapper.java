/*
 * Contract for turning one lookup response type into a MerchantDetection; the shown
 * implementations return null when nothing is detected or on error.
 */
package com.microblink.internal.merchant;

public interface MerchantDetectionMapper<T> {

    MerchantDetection transform(final T t);
}
