package com.microblink;

/**
 * Thrown when the licence key is missing or invalid.
 */
public class InvalidLicenceException extends ReceiptSdkException {

    /**
     * Fixed serial version, so serialized instances stay compatible across builds.
     */
    static final long serialVersionUID = 1L;

    public InvalidLicenceException(final String message) {
        super(message);
    }
}
