/*
 * Unchecked exception for SDK errors; its constructors pass a message, a cause or both up to
 * RuntimeException, and toString reports only the message.
 */
package com.microblink;

import androidx.annotation.Keep;

/**
 * General Exception in ReceiptSdk
 **/
@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public class ReceiptSdkException extends RuntimeException {

    static final long serialVersionUID = 1L;

    @Keep
    public ReceiptSdkException() {
    }

    @Keep
    public ReceiptSdkException(String message) {
        super(message);
    }

    @Keep
    public ReceiptSdkException(String message, Throwable cause) {
        super(message, cause);
    }

    // The message comes from String.format, so the specifiers in detailMessage must match args, or
    // format throws.
    @Keep
    public ReceiptSdkException(String detailMessage, Object... args) {
        this(String.format(detailMessage, args));
    }

    @Keep
    public ReceiptSdkException(Throwable throwable) {
        super(throwable);
    }

    @SuppressWarnings("NullableProblems")
    @Keep()
    @Override
    public String toString() {
        // Returns null for instances built with the no-argument constructor.
        return getMessage();
    }
}
