package com.microblink;

import com.microblink.internal.Logger;

/**
 * Loads the SDK's native library once per process. A failed load is kept, not thrown, so the
 * classes whose static blocks call {@link #loadNativeLibrary()} still load and
 * {@link ReceiptSdk} can report the error when it is initialized.
 */
public final class NativeLibraryLoader {

    private static final String TAG = "NativeLibraryLoader";

    private static final String LIBRARY_NAME = "ReceiptSdk";

    private static boolean attempted;

    private static boolean loaded;

    private static Error loadError;

    private NativeLibraryLoader() {
    }

    /**
     * synchronized, so static blocks running on different threads attempt the load at most once.
     */
    public static synchronized void loadNativeLibrary() {
        // There is one attempt per process; after a failure, later calls return without retrying.
        if (attempted) {
            return;
        }
        attempted = true;
        try {
            System.loadLibrary(LIBRARY_NAME);
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
            loadError = e;
            Logger.e(TAG, "unable to load native library " + LIBRARY_NAME + ": " + e);
        }
    }

    public static synchronized boolean isNativeLibraryLoaded() {
        return loaded;
    }

    public static synchronized Error nativeLibraryLoadError() {
        return loadError;
    }
}
