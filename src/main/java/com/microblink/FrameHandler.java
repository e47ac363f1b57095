/*
 * Contract for one processing step that maps a camera frame result to another.
 */
package com.microblink;

public interface FrameHandler {
    CameraFrameResult processImage(CameraFrameResult cameraFrameResult);
}
