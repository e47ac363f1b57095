package com.microblink.hardware.camera;

/**
 * Pixel layout of a camera frame.
 */
public enum CameraDataFormat {
    /** YUV 4:2:0 in separate planes. */
    MULTI_PLANAR_YUV_420_888,
    /** YUV 4:2:0 with interleaved V and U, as the camera1 preview delivers it. */
    NV21,
    BGRA,
    ARGB
}
