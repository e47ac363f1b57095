package com.microblink.hardware.camera;

/**
 * Autofocus was required, but the camera can't focus.
 */
public class AutoFocusRequiredButNotSupportedException extends RuntimeException {

    /**
     * Unchecked, so it can leave camera setup without being declared.
     */
    public AutoFocusRequiredButNotSupportedException(String message) {
        super(message);
    }
}
