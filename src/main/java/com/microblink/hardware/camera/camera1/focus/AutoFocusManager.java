/*
 * Runs one-shot camera autofocus and tracks its state in three volatile flags: focused,
 * autofocusing and paused. checkFocus or doAutofocus starts a run, and camera.autoFocus reports
 * the result through onFocusDone, which clears the running flag, records success and tells the
 * listener. pauseFocusing cancels any run and blocks new ones until resumeFocusing.
 * setMeteringAreas stores the areas that the listener receives and pushes them to the camera as
 * focus and metering areas.
 */
package com.microblink.hardware.camera.camera1.focus;

import android.graphics.Rect;
import android.hardware.Camera;

import com.microblink.hardware.DeviceManager;
import com.microblink.hardware.camera.AutofocusListener;
import com.microblink.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Focuses the camera on request with single autofocus runs ({@code FOCUS_MODE_AUTO} or
 * {@code FOCUS_MODE_MACRO}).
 */
public class AutoFocusManager implements IFocusManager {

    protected final AutofocusListener mListener;
    protected Camera mCamera;
    /**
     * Last areas given to setMeteringAreas, null until then; the listener receives them even when
     * the camera could not take them.
     */
    protected Rect[] mFocusAreas;
    /**
     * The flags are volatile so that a write on one thread is seen by reads on any other.
     */
    protected volatile boolean mFocused;
    protected volatile boolean mAutofocusing;
    protected volatile boolean mPaused;

    public AutoFocusManager(AutofocusListener autofocusListener, DeviceManager deviceManager) {
        mListener = autofocusListener;
    }

    @Override
    public void setCamera(Camera camera) {
        // mPaused is left as it is, so a pause carries over to a new camera.
        mCamera = camera;
        mFocused = false;
        mAutofocusing = false;
    }

    @Override
    public void dispose() {
        // Cancels before mCamera is cleared, because cancelOngoingFocus reaches the camera through
        // that field.
        cancelOngoingFocus();
        mCamera = null;
    }

    @Override
    public void checkFocus() {
        // Once a run succeeds, nothing more happens until invalidateFocus or a failed run clears
        // mFocused.
        if (!mFocused && !mAutofocusing && !mPaused) {
            doAutofocus(false);
        }
    }

    @Override
    public boolean isCameraFocused() {
        return mFocused;
    }

    @Override
    public void setMeteringAreas(Rect[] meteringAreas) {
        mFocusAreas = meteringAreas;
        // Read once into a local, so the null check and the calls below use the same camera even
        // if dispose clears the field meanwhile.
        Camera camera = mCamera;
        if (camera == null || meteringAreas == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Area> areas = new ArrayList<>();
            for (Rect rect : meteringAreas) {
                // 1000 is the largest weight a camera1 area accepts.
                areas.add(new Camera.Area(rect, 1000));
            }
            // Applied only when the device takes that many areas: with two rects and a maximum of
            // 1, or of 0 (unsupported), none are set. An empty array skips both calls, but
            // setParameters still runs.
            if (parameters.getMaxNumFocusAreas() >= areas.size() && !areas.isEmpty()) {
                parameters.setFocusAreas(areas);
            }
            if (parameters.getMaxNumMeteringAreas() >= areas.size() && !areas.isEmpty()) {
                parameters.setMeteringAreas(areas);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.e(this, e, "Unable to set metering areas");
        }
    }

    @Override
    public void doAutofocus(boolean force) {
        final Camera camera = mCamera;
        // force only matters while a run is going: it restarts that run instead of returning.
        if (camera == null || mPaused || (mAutofocusing && !force)) {
            return;
        }
        // cancelOngoingFocus clears mAutofocusing before the flags are set again below.
        if (mAutofocusing) {
            cancelOngoingFocus();
        }
        // The flags are set before autoFocus, so a checkFocus in between cannot start a second
        // run.
        mAutofocusing = true;
        mFocused = false;
        mListener.onAutofocusStarted(mFocusAreas);
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera focusedCamera) {
                    onFocusDone(success);
                }
            });
        } catch (RuntimeException e) {
            Log.e(this, e, "Autofocus failed to start");
            // A run that fails to start ends as a failed run, so the listener still gets stopped
            // and failed after started.
            onFocusDone(false);
        }
    }

    /**
     * Ends an autofocus run; the listener always hears that focusing stopped.
     */
    protected void onFocusDone(boolean success) {
        mAutofocusing = false;
        mFocused = success;
        mListener.onAutofocusStopped(mFocusAreas);
        if (!success) {
            mListener.onAutofocusFailed();
        }
    }

    @Override
    public void pauseFocusing() {
        mPaused = true;
        cancelOngoingFocus();
    }

    @Override
    public void resumeFocusing() {
        // Resuming starts no run; the next checkFocus or doAutofocus does.
        mPaused = false;
    }

    @Override
    public void cancelOngoingFocus() {
        Camera camera = mCamera;
        // The camera is cancelled only while a run is going, but the flag is cleared in every
        // case, even with no camera or a failed cancel. The listener hears nothing from here, and
        // mFocused keeps its value.
        if (camera != null && mAutofocusing) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                Log.e(this, e, "Unable to cancel autofocus");
            }
        }
        mAutofocusing = false;
    }

    @Override
    public void invalidateFocus() {
        mFocused = false;
    }

    @Override
    public boolean isAutoFocusSupported() {
        return true;
    }

    @Override
    public boolean isContinuous() {
        return false;
    }

    @Override
    public boolean isAutofocusing() {
        return mAutofocusing;
    }
}
