/*
 * Package-private callback for edge-detection results, frame results, and frame errors.
 */
package com.microblink;

/* package */ interface CameraDataListener {

    void onEdgeDetectionResults(EdgeDetectionResult result);

    void onCameraFrameResults(BitmapResult result);

    void onCameraFrameException(Exception exception);
}
