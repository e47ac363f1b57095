package com.microblink.internal.services;

/**
 * State of a merchant or product lookup.
 */
public enum LookupStatus {
    /**
     * Ordinal 0, ahead of the lookup states that follow.
     */
    UNKNOWN,
    PENDING,
    FOUND,
    NOT_FOUND,
    COMPLETED
}
