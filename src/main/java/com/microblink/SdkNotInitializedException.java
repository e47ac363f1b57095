/*
 * Signals that the SDK was not initialized, optionally recording whether the native library loaded
 * and the Error raised while loading it.
 */
package com.microblink;

public class SdkNotInitializedException extends ReceiptSdkException {

    static final long serialVersionUID = 1L;

    private boolean isNativeLibraryLoaded;
    private Error nativeError;

    public SdkNotInitializedException( final String message ) {
        super(message);
    }

    public SdkNotInitializedException( final String message, final Throwable cause ) {
        super(message, cause);
    }

    public SdkNotInitializedException( final Throwable cause ) {
        super(cause);
    }

    /**
     * Delegates to the message constructor and then records the native-library state; the other
     * constructors leave the flag false and the native error null.
     */
    public SdkNotInitializedException(
            final boolean isNativeLibraryLoaded,
            final String message,
            final Error nativeError ) {
        this( message );
        this.isNativeLibraryLoaded = isNativeLibraryLoaded;
        this.nativeError = nativeError;
    }

    public boolean isNativeLibraryLoaded() {
        return isNativeLibraryLoaded;
    }

    public Error nativeError() {
        return nativeError;
    }

    @Override
    public String toString() {
        // The message part uses the superclass toString, so it includes the exception class name
        // as well as the message.
        return "SdkNotInitializedException{" +
                ", isNativeLibraryLoaded=" + isNativeLibraryLoaded +
                ", nativeError=" + nativeError +
                ", message=" + super.toString() +
                '}';
    }
}
