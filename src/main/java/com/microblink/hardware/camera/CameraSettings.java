/*
 * Mutable options object whose setters return this for chaining. Unset fields mean the back
 * camera, the 720p preset, no near-scan tuning, and no failure when autofocus is missing.
 */
package com.microblink.hardware.camera;

/**
 * How a camera manager sets up the camera.
 */
public class CameraSettings {

    private CameraType cameraType = CameraType.CAMERA_BACKFACE;
    private VideoResolutionPreset videoResolutionPreset = VideoResolutionPreset.VIDEO_RESOLUTION_720p;
    private boolean optimizeForNearScan;
    private boolean crashIfAutofocusNotSupported;

    public CameraType cameraType() {
        return cameraType;
    }

    public CameraSettings cameraType(CameraType cameraType) {
        this.cameraType = cameraType;
        return this;
    }

    public VideoResolutionPreset videoResolutionPreset() {
        return videoResolutionPreset;
    }

    /**
     * null is stored as given; Camera1Manager falls back to 720p when it reads null.
     */
    public CameraSettings videoResolutionPreset(VideoResolutionPreset preset) {
        this.videoResolutionPreset = preset;
        return this;
    }

    public boolean optimizeForNearScan() {
        return optimizeForNearScan;
    }

    /**
     * In Camera1Manager this puts macro focus first whenever the camera offers it.
     */
    public CameraSettings optimizeForNearScan(boolean optimize) {
        this.optimizeForNearScan = optimize;
        return this;
    }

    /**
     * Whether a camera without autofocus is an error rather than a camera that never focuses.
     */
    public boolean shouldCrashIfAutofocusNotSupported() {
        return crashIfAutofocusNotSupported;
    }

    public CameraSettings crashIfAutofocusNotSupported(boolean crash) {
        this.crashIfAutofocusNotSupported = crash;
        return this;
    }
}
