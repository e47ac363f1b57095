package com.microblink.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.microblink.ReceiptSdk;
import com.microblink.SdkNotInitializedException;

/**
 * Precondition checks shared by the SDK.
 */
public final class Validate {

    private static final String TAG = "Validate";

    private Validate() {
    }

    /**
     * @throws SdkNotInitializedException when {@link ReceiptSdk} has not been initialized with a
     *                                    valid licence.
     */
    public static void sdkInitialized() {
        if (!ReceiptSdk.isInitialized()) {
            // SdkNotInitializedException is unchecked, so callers are not forced to catch it.
            throw new SdkNotInitializedException("The SDK has not been initialized, make sure to call ReceiptSdk.sdkInitialize() first.");
        }
    }

    public static boolean hasInternetPermissions(Context context) {
        return hasInternetPermissions(context, false);
    }

    /**
     * @param shouldThrow throw instead of logging when the permission is missing
     */
    public static boolean hasInternetPermissions(Context context, boolean shouldThrow) {
        return hasPermission(context, Manifest.permission.INTERNET, shouldThrow);
    }

    public static boolean hasWriteExternalStoragePermissions(Context context, boolean shouldThrow) {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, shouldThrow);
    }

    private static boolean hasPermission(Context context, String permission, boolean shouldThrow) {
        // A null context counts as not granted. The check passes when either the calling process
        // or this app holds the permission.
        boolean granted = context != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            String message = "No " + permission + " permission. Please add it to your manifest.";
            if (shouldThrow) {
                throw new IllegalStateException(message);
            }
            Logger.w(TAG, message);
        }
        return granted;
    }

    /**
     * A scan region size must lie in (0, 1].
     */
    public static void validateScanRegion(float value, String name) {
        // Zero is excluded because a region of no size covers nothing; 1 means the whole frame.
        if (value <= 0f || value > 1f) {
            throw new IllegalArgumentException(name + " of the scan region must be greater than 0 and at most 1, it was " + value);
        }
    }

    /**
     * A view port value must lie in [0, 1].
     */
    public static void validateParamValues(float value, String name) {
        // Unlike validateScanRegion, 0 is allowed here.
        if (value < 0f || value > 1f) {
            throw new IllegalArgumentException(name + " must be between 0 and 1, it was " + value);
        }
    }

    /**
     * A start and a size together must not go past 1.
     */
    public static void validateParamPairs(float start, float size, String name) {
        // Only the sum is checked: a start of 0.3 with a size of 0.8 gives 1.1 and throws.
        // Negative values are not caught here.
        if (start + size > 1f) {
            throw new IllegalArgumentException("Sum of the start and the " + name + " must not be greater than 1, it was " + (start + size));
        }
    }
}
