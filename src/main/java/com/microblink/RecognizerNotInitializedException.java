package com.microblink;

/**
 * Thrown when the recognizer is used before it is initialized, or after it was terminated.
 */
public class RecognizerNotInitializedException extends RecognizerException {

    static final long serialVersionUID = 1L;

    public RecognizerNotInitializedException(final String message) {
        super(message);
    }
}
