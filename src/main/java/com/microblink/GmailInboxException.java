package com.microblink;

/**
 * Failure while reading the Gmail inbox.
 */
public class GmailInboxException extends ReceiptSdkException {

    /**
     * Fixed serial version, so serialized instances stay compatible across builds.
     */
    static final long serialVersionUID = 1L;

    public GmailInboxException(final String message) {
        super(message);
    }
}
