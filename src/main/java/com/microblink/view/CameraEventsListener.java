package com.microblink.view;

import android.graphics.Rect;

/**
 * Events of the camera behind a {@link BaseCameraView}.
 */
public interface CameraEventsListener {

    void onAutofocusFailed();

    /**
     * Start and stop both pass the focus regions as an array of rectangles.
     */
    void onAutofocusStarted(Rect[] focusRegion);

    void onAutofocusStopped(Rect[] focusRegion);

    void onError(Throwable e);

    void onCameraPreviewStarted();

    void onCameraPreviewStopped();

    void onCameraPermissionDenied();
}
