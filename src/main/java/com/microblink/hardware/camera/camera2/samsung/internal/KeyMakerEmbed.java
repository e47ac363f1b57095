package com.microblink.hardware.camera.camera2.samsung.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

/**
 * Builds camera2 keys by name when the device has no key maker of its own. The arguments are
 * {name, value class, kind}, kind 0 for a characteristics key, 1 for a capture request key and 2
 * for a capture result key.
 */
final class KeyMakerEmbed {

    private KeyMakerEmbed() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object createKey(int versionCode, Object[] args) {
        String name = (String) args[0];
        if (!(args[1] instanceof Class)) {
            // Checked up front, so a wrong type fails with this message rather than a cast error.
            throw new IllegalArgumentException("Key type must be a class: " + args[1]);
        }
        Class type = (Class) args[1];
        // A non-Integer kind throws ClassCastException, and a null kind throws
        // NullPointerException on unboxing.
        switch ((Integer) args[2]) {
            case 0:
                // Raw types let one method build keys of any value class.
                return new CameraCharacteristics.Key(name, type);
            case 1:
                return new CaptureRequest.Key(name, type);
            case 2:
                return new CaptureResult.Key(name, type);
            default:
                throw new IllegalArgumentException("Unknown key kind " + args[2]);
        }
    }
}
