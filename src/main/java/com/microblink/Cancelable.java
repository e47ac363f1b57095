package com.microblink;

/**
 * Work that can be stopped while it is still running.
 */
public interface Cancelable {

    /**
     * Cancels any work still in progress.
     */
    void cancel();
}
