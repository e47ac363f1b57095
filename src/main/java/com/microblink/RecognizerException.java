/*
 * Exception for scanning failures that can carry a RecognizerResult alongside its message.
 */
package com.microblink;

/**
 * Exceptions that are thrown during scanning.
 */
public class RecognizerException extends ReceiptSdkException {

    /**
     * Version used for serialization
     */
    static final long serialVersionUID = 1;
    /**
     * Set only by the message-and-results constructor; getResults returns null for every other
     * constructor.
     */
    private RecognizerResult results;

    public RecognizerException() {
        super();
    }

    public RecognizerException(final String message) {
        super(message);
    }

    public RecognizerException(final String message, final RecognizerResult results) {
        super(message);
        this.results = results;
    }

    public RecognizerException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public RecognizerException(final Throwable throwable) {
        super(throwable);
    }

    public RecognizerResult getResults() {
        return results;
    }
}
