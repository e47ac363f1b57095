/*
 * Extends the base field checks by rejecting results whose source equals BLINK, ignoring case, and
 * whose lowercased name is in a fixed list; super.valid runs first, so name is non-empty before
 * lowercasing.
 */
package com.microblink.internal.merchant;

import java.util.Arrays;
import java.util.List;

public class MerchantResultValidatorInvalidStores extends MerchantResultValidatorImpl {

    private static final List<String> MERCHANTS = Arrays.asList("starbucks", "starbucks us", "caribou", "dunkin' donuts", "subway");

    @Override
    public boolean valid(MerchantResult result) {
        return super.valid(result) && result != null && (!"BLINK".equalsIgnoreCase(result.merchantSource())
                || !MERCHANTS.contains(result.name.toLowerCase()));
    }
}
