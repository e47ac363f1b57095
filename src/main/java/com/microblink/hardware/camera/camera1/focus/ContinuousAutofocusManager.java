package com.microblink.hardware.camera.camera1.focus;

import android.hardware.Camera;

import com.microblink.hardware.DeviceManager;
import com.microblink.hardware.camera.AutofocusListener;
import com.microblink.util.Log;

/**
 * Lets the camera focus by itself ({@code FOCUS_MODE_CONTINUOUS_PICTURE}) and reports its focus
 * moves; a forced autofocus runs once and then hands focusing back to the camera.
 */
public class ContinuousAutofocusManager extends AutoFocusManager {

    public ContinuousAutofocusManager(AutofocusListener autofocusListener, DeviceManager deviceManager, boolean builtInPdf417Supported) {
        super(autofocusListener, deviceManager);
    }

    @Override
    public void setCamera(Camera camera) {
        super.setCamera(camera);
        if (camera == null) {
            return;
        }
        try {
            // Move events keep mFocused and the listener in step with the camera's own focusing.
            // If the callback can't be set, only forced runs change mFocused.
            camera.setAutoFocusMoveCallback(new Camera.AutoFocusMoveCallback() {
                @Override
                public void onAutoFocusMoving(boolean start, Camera movingCamera) {
                    if (start) {
                        mFocused = false;
                        mListener.onAutofocusStarted(mFocusAreas);
                    } else {
                        // Focus counts as reached whenever the camera stops moving.
                        mFocused = true;
                        mListener.onAutofocusStopped(mFocusAreas);
                    }
                }
            });
        } catch (RuntimeException e) {
            Log.e(this, e, "Unable to follow continuous focus");
        }
    }

    @Override
    public void checkFocus() {
        // the camera keeps itself in focus
    }

    @Override
    public void doAutofocus(boolean force) {
        // Unforced requests are ignored and left to the camera's continuous focusing.
        if (force) {
            super.doAutofocus(true);
        }
    }

    @Override
    protected void onFocusDone(boolean success) {
        // Runs after every forced run, including one that failed to start.
        super.onFocusDone(success);
        Camera camera = mCamera;
        if (camera != null) {
            try {
                // autoFocus locks the focus; cancelling gives it back to continuous mode
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                Log.e(this, e, "Unable to resume continuous focus");
            }
        }
    }

    @Override
    public boolean isContinuous() {
        return true;
    }
}
