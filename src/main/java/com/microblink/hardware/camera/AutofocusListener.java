package com.microblink.hardware.camera;

import android.graphics.Rect;

/**
 * Autofocus events of a camera; the rectangles are the focus areas in camera coordinates.
 */
public interface AutofocusListener {

    void onAutofocusStarted(Rect[] focusAreas);

    void onAutofocusStopped(Rect[] focusAreas);

    /**
     * Carries no areas, unlike the start and stop events.
     */
    void onAutofocusFailed();
}
