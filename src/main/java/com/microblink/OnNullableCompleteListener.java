package com.microblink;

/**
 * Publishes a nullable result.
 */
public interface OnNullableCompleteListener<T> {
    /**
     * Called when the result is completely processed.
     *
     * @param result the resulting object
     */
    void onComplete(T result);
}
