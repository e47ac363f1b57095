package com.microblink.internal;

/**
 * Priority of a {@link PriorityRunnable}.
 */
public enum Priority {
    /**
     * Declared lowest first, so ordinal order matches priority order.
     */
    LOW,
    MEDIUM,
    HIGH
}
