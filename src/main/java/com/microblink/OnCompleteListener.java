package com.microblink;

/**
 * Publishes a non-nullable result.
 */
public interface OnCompleteListener<T> {
    /**
     * Called when the result is completely processed.
     *
     * @param result the resulting object
     */
    void onComplete(T result);
}
