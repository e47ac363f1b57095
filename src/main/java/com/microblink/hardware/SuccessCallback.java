package com.microblink.hardware;

/**
 * Tells whether an asynchronous hardware operation succeeded.
 */
public interface SuccessCallback {

    /**
     * success is false when the operation failed or the hardware doesn't support it.
     */
    void onOperationDone(boolean success);
}
