package com.microblink;

/**
 * Enum representing the results of checking RecognizerSDK compatibility.
 */
public enum RecognizerCompatibilityStatus {
    /**
     * RecognizerSDK is not supported on this device because it has processor architecture
     * that RecognizerSDK doesn't support.
     */
    PROCESSOR_ARCHITECTURE_NOT_SUPPORTED,
    /**
     * RecognizerSDK is not supported on this device because its hardware has been blacklisted.
     */
    DEVICE_BLACKLISTED,
    /**
     * RecognizerSDK is not supported on this Android version.
     */
    UNSUPPORTED_ANDROID_VERSION,
    /**
     * RecognizerSDK supported on this device and all required features are present.
     */
    RECOGNIZER_SUPPORTED,
    /**
     * Device doesn't have a camera at all. RecognizerSDK is not supported.
     */
    NO_CAMERA
}
