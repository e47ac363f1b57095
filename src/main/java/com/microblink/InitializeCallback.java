package com.microblink;

import androidx.annotation.NonNull;

/**
 * Error first callback for {@link ReceiptSdk} initialization.
 */
public interface InitializeCallback {

    void onInitialized();

    /**
     * Receives why initialization failed; the exception is never null.
     */
    void onException(@NonNull ReceiptSdkException exception);
}
