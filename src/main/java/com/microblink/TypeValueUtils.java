package com.microblink;

/** Null-safe helpers for {@link FloatType}, {@link IntType} and {@link StringType}. */
public final class TypeValueUtils {

    /**
     * Confidence returned for a missing entity, matching the -1 default inside StringType.
     */
    private static final float DEFAULT_FLOAT_VALUE = -1f;
    /**
     * Value default for a missing number. The one-argument StringType factory also uses it as
     * confidence, so it differs from the StringType(String) constructor's -1.
     */
    private static final float ZERO_FLOAT_VALUE = 0f;

    private TypeValueUtils() {}

    /**
     * Obtains the confidence of a {@link FloatType}. If {@link FloatType} instance is not provided,
     * DEFAULT_FLOAT_VALUE will be returned.
     *
     * @param number to obtain the confidence from
     * @return the confidence of the provided {@link FloatType}
     */
    public static float confidence(final FloatType number) {
        return confidence(number, DEFAULT_FLOAT_VALUE);
    }

    /**
     * Obtains the confidence of a {@link FloatType}. If {@link FloatType} instance is not provided,
     * the provided defaultValue will be returned.
     *
     * @param number to obtain the confidence from
     * @param defaultValue Value to return if {@link FloatType} is not provided
     * @return the confidence of the provided {@link FloatType} or the provided defaultValue if
     *     {@link FloatType} is not provided
     */
    public static float confidence(final FloatType number, final float defaultValue) {
        return number != null ? number.confidence() : defaultValue;
    }

    /**
     * Obtains the confidence of an {@link IntType}. If {@link IntType} instance is not provided,
     * DEFAULT_FLOAT_VALUE will be returned.
     *
     * @param number to obtain the confidence from
     * @return the confidence of the provided {@link IntType}
     */
    public static float confidence(final IntType number) {
        return confidence(number, DEFAULT_FLOAT_VALUE);
    }

    /**
     * Obtains the confidence of an {@link IntType}. If {@link IntType} instance is not provided,
     * the provided defaultValue will be returned.
     *
     * @param number to obtain the confidence from
     * @param defaultValue Value to return if {@link IntType} is not provided
     * @return the confidence of the provided {@link IntType} or the provided defaultValue if {@link
     *     IntType} is not provided
     */
    public static float confidence(final IntType number, final float defaultValue) {
        return number != null ? number.confidence() : defaultValue;
    }

    /**
     * Obtains the confidence of a {@link StringType}. If {@link StringType} instance is not
     * provided, DEFAULT_FLOAT_VALUE will be returned.
     *
     * @param number to obtain the confidence from
     * @return the confidence of the provided {@link StringType}
     */
    public static float confidence(final StringType number) {
        return confidence(number, DEFAULT_FLOAT_VALUE);
    }

    /**
     * Obtains the confidence of a {@link StringType}. If {@link StringType} instance is not
     * provided, the provided defaultValue will be returned.
     *
     * @param number to obtain the confidence from
     * @param defaultValue Value to return if {@link StringType} is not provided
     * @return the confidence of the provided {@link StringType} or the provided defaultValue if
     *     {@link StringType} is not provided
     */
    public static float confidence(final StringType number, final float defaultValue) {
        return number != null ? number.confidence() : defaultValue;
    }

    /**
     * Obtains the value of a {@link FloatType}. If {@link FloatType} instance is not provided,
     * ZERO_FLOAT_VALUE will be returned.
     *
     * @param number to obtain the value from
     * @return the value of the provided {@link FloatType}
     */
    public static float value(final FloatType number) {
        return value(number, ZERO_FLOAT_VALUE);
    }

    /**
     * Obtains the value of a {@link FloatType}. If {@link FloatType} instance is not provided, the
     * provided defaultValue will be returned.
     *
     * @param number to obtain the value from
     * @param defaultValue Value to return if {@link FloatType} is not provided
     * @return the value of the provided {@link FloatType} or the provided defaultValue if {@link
     *     FloatType} is not provided
     */
    public static float value(final FloatType number, final float defaultValue) {
        return number != null ? number.value() : defaultValue;
    }

    /**
     * Obtains the value of an {@link IntType}. If {@link IntType} instance is not provided,
     * ZERO_FLOAT_VALUE will be returned.
     *
     * @param number to obtain the value from
     * @return the value of the provided {@link IntType}
     */
    public static int value(final IntType number) {
        // The cast yields int 0 as the default for a missing IntType.
        return value(number, (int) ZERO_FLOAT_VALUE);
    }

    /**
     * Obtains the value of an {@link IntType}. If {@link IntType} instance is not provided, the
     * provided defaultValue will be returned.
     *
     * @param number to obtain the value from
     * @param defaultValue Value to return if {@link IntType} is not provided
     * @return the value of the provided {@link IntType} or the provided defaultValue if {@link
     *     IntType} is not provided
     */
    public static int value(final IntType number, final int defaultValue) {
        return number != null ? number.value() : defaultValue;
    }

    /**
     * Obtains the value of a {@link StringType}. If {@link StringType} instance is not provided,
     * Null will be returned.
     *
     * @param number to obtain the value from
     * @return the value of the provided {@link StringType}
     */
    public static String value(final StringType number) {
        // With no default given, both a missing entity and one holding a null value return null.
        return value(number, null);
    }

    /**
     * Obtains the value of a {@link StringType}. If {@link StringType} instance is not provided,
     * the provided defaultValue will be returned.
     *
     * @param number to obtain the value from
     * @param defaultValue Value to return if {@link StringType} is not provided
     * @return the value of the provided {@link StringType} or the provided defaultValue if {@link
     *     StringType} is not provided
     */
    public static String value(final StringType number, final String defaultValue) {
        return number != null ? number.value() : defaultValue;
    }

    /**
     * Returns a {@link FloatType} instance based on the provided value and confidence.
     *
     * @param value Value of the {@link FloatType}
     * @param confidence Confidence of the {@link FloatType}
     * @return a valid {@link FloatType} instance
     */
    public static FloatType valueOf(final float value, final float confidence) {
        return new FloatType(value, confidence);
    }

    /**
     * Returns a {@link IntType} instance based on the provided value and confidence.
     *
     * @param value Value of the {@link IntType}
     * @param confidence Confidence of the {@link IntType}
     * @return a valid {@link IntType} instance
     */
    public static IntType valueOf(final int value, final float confidence) {
        return new IntType(value, confidence);
    }

    /**
     * Returns a {@link StringType} instance based on the provided value.
     *
     * @param value Value of the {@link StringType}
     * @return a valid {@link StringType} instance
     */
    public static StringType valueOf(final String value) {
        // Gives confidence 0, not -1, unlike new StringType(value).
        return valueOf(value, ZERO_FLOAT_VALUE);
    }

    /**
     * Returns a {@link StringType} instance based on the provided value and confidence.
     *
     * @param value Value of the {@link StringType}
     * @param confidence Confidence of the {@link StringType}
     * @return a valid {@link StringType} instance
     */
    public static StringType valueOf(final String value, final float confidence) {
        return new StringType(value, confidence);
    }
}
