package com.microblink.internal.amazon;

/**
 * Kind of page the Amazon web view shows.
 */
public enum AmazonPage {
    /**
     * Stays first so it is ordinal 0 and comes first in values().
     */
    UNKNOWN,
    LOGIN,
    ORDER_HISTORY,
    ORDER_DETAILS,
    PRODUCT,
    VERIFICATION_NEEDED,
    ENTER_CODE,
    PRIME_NOW_ORDER_HISTORY,
    PRIME_NOW_ORDER_DETAILS
}
