package com.microblink.hardware.camera;

/**
 * Which camera to use.
 */
public enum CameraType {
    CAMERA_BACKFACE,
    /**
     * Camera1Manager opens the first camera facing this way.
     */
    CAMERA_FRONTFACE
}
