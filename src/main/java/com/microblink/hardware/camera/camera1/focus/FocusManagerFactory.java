/*
 * Picks the focus manager that fits a Camera1 focus-mode string. Auto and macro modes share an
 * AutoFocusManager. Continuous-picture mode gets a ContinuousAutofocusManager, which is also told
 * whether built-in PDF417 is supported. Any other mode either throws or falls back to a
 * StillFocusManager, depending on the camera settings.
 */
package com.microblink.hardware.camera.camera1.focus;

import android.hardware.Camera;

import com.microblink.hardware.DeviceManager;
import com.microblink.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.hardware.camera.AutofocusListener;
import com.microblink.hardware.camera.CameraSettings;
import com.microblink.util.Log;

public class FocusManagerFactory {
    /**
     * Switching on a null focusMode throws NullPointerException before any case is tried.
     */
    public static IFocusManager createFromFocusMode(String focusMode, boolean builtInPdf417Supported, DeviceManager deviceManager, CameraSettings cameraSettings, AutofocusListener autofocusListener) {
        switch (focusMode) {
            case Camera.Parameters.FOCUS_MODE_AUTO:
                Log.v(null, "Activated autofocus");
                return new AutoFocusManager(autofocusListener, deviceManager);

            // Macro mode reuses the same manager as plain auto mode; only the log message differs.
            case Camera.Parameters.FOCUS_MODE_MACRO:
                Log.v(null, "Activated macro focus mode");
                return new AutoFocusManager(autofocusListener, deviceManager);

            case Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE:
                Log.d(null, "Activated continous picture autofocus");
                return new ContinuousAutofocusManager(autofocusListener, deviceManager, builtInPdf417Supported);

            // Reached for every unlisted mode, for example fixed, infinity or continuous-video.
            default:
                Log.e(null, "Autofocus not supported");

                // When the setting is off, a StillFocusManager is returned, so callers always get
                // a new, non-null manager unless the exception is thrown.
                if (cameraSettings.shouldCrashIfAutofocusNotSupported()) {
                    throw new AutoFocusRequiredButNotSupportedException("Autofocus is required, but not supported on this camera");
                } else {
                    return new StillFocusManager();
                }
        }
    }
}
