/*
 * Implements CameraEventsListener by only logging each camera event under one tag, taking no other
 * action. Failures are logged as errors, a denied camera permission as a warning, and the
 * remaining autofocus and preview events at debug level.
 */
package com.microblink;

import android.graphics.Rect;

import com.microblink.internal.Logger;
import com.microblink.view.CameraEventsListener;

/**
 * Simple Camera Events listener which logs all events
 */

class SimpleCameraEvents implements CameraEventsListener {
    private static final String TAG = "SimpleCameraEvents";

    @Override
    public void onAutofocusFailed() {
        Logger.e(TAG,"auto focus failed.");
    }

    @Override
    public void onAutofocusStarted(Rect[] focusRegion) {
        Logger.d(TAG,"auto focus started.");
    }

    @Override
    public void onAutofocusStopped(Rect[] focusRegion) {
        Logger.d(TAG,"auto focused stopped.");
    }

    @Override
    public void onError(Throwable e) {
        // A null throwable is skipped rather than dereferenced.
        if (e != null) {
            Logger.e(TAG, e.toString());
        }
    }

    @Override
    public void onCameraPreviewStarted() {
        Logger.d(TAG, "camera preview started.");
    }

    @Override
    public void onCameraPreviewStopped() {
        Logger.d(TAG, "camera preview stopped.");
    }

    @Override
    public void onCameraPermissionDenied() {
        Logger.w(TAG, "camera permission denied.");
    }
}
