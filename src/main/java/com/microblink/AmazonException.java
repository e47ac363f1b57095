package com.microblink;

/**
 * Enum that contains all Amazon exceptions.
 */
public enum AmazonException {
    /**
     * NONE marks the absence of an error.
     */
    NONE,
    VERIFICATION_NEEDED,
    PARSING,
    INVALID_PASSWORD,
    INVALID_EMAIL,
    NO_CREDENTIALS,
    LOGIN_TIMEOUT
}
