/*
 * Implements every focus call as a no-op for a camera that cannot focus, and reports it as always
 * focused, never autofocusing, and without autofocus support.
 */
package com.microblink.hardware.camera.camera1.focus;

import android.graphics.Rect;
import android.hardware.Camera;

/**
 * For cameras that can't focus: nothing is ever done and the camera counts as focused.
 */
public class StillFocusManager implements IFocusManager {

    @Override
    public void setCamera(Camera camera) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void checkFocus() {
    }

    @Override
    public boolean isCameraFocused() {
        // Always true, so any check that waits for focus passes at once.
        return true;
    }

    @Override
    public void setMeteringAreas(Rect[] meteringAreas) {
    }

    @Override
    public void doAutofocus(boolean force) {
    }

    @Override
    public void pauseFocusing() {
    }

    @Override
    public void resumeFocusing() {
    }

    @Override
    public void cancelOngoingFocus() {
    }

    @Override
    public void invalidateFocus() {
    }

    @Override
    public boolean isAutoFocusSupported() {
        // False tells callers there is no autofocus to start.
        return false;
    }

    @Override
    public boolean isContinuous() {
        return false;
    }

    @Override
    public boolean isAutofocusing() {
        return false;
    }
}
