/*
 * Checks run in order, so a device with neither a supported processor nor a camera gets
 * PROCESSOR_ARCHITECTURE_NOT_SUPPORTED.
 */
package com.microblink;

import android.content.Context;
import android.content.pm.PackageManager;

import com.microblink.internal.DeviceUtils;

/**
 * Tells whether the recognizer can run on this device.
 */
final class RecognizerCompatibility {

    private RecognizerCompatibility() {
    }

    static RecognizerCompatibilityStatus recognizerCompatibilityStatus(Context context) {
        if (!DeviceUtils.isProcessorCompatible()) {
            return RecognizerCompatibilityStatus.PROCESSOR_ARCHITECTURE_NOT_SUPPORTED;
        }
        // FEATURE_CAMERA_ANY counts a camera facing any way, including an external one.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return RecognizerCompatibilityStatus.NO_CAMERA;
        }
        return RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED;
    }
}
