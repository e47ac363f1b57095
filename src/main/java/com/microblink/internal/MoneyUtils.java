/*
 * Tests whether a money amount is strictly positive, for either a raw float or a FloatType value.
 */
package com.microblink.internal;

import com.microblink.FloatType;
import com.microblink.TypeValueUtils;

/**
 * A utility for handling money related issues
 */
public final class MoneyUtils {

    private MoneyUtils() {
    }

    public static boolean nonZero(float number) {
        // Zero and negative amounts both return false.
        return number > 0.0;
    }

    public static boolean nonZero(FloatType number) {
        return nonZero(TypeValueUtils.value(number));
    }
}
