package com.microblink;

/**
 * Receives single captured frames or camera errors.
 */
public interface CameraCaptureListener {

    /**
     * Called once a frame is successfully captured.
     */
    void onCaptured(BitmapResult result);

    /**
     * Called when there is a problem with the camera data.
     */
    void onException(Throwable throwable);
}
