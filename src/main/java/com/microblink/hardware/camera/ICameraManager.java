package com.microblink.hardware.camera;

import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.microblink.hardware.SuccessCallback;

/**
 * Drives one camera: opens it, shows its preview on a surface and hands its frames to a
 * {@link CameraListener}.
 */
public interface ICameraManager {

    /**
     * Opens the camera; failures go to {@link CameraListener#onError(Throwable)}.
     */
    void openCamera();

    /**
     * Starts the preview on the surface once the camera is open.
     */
    void startPreview(SurfaceHolder holder);

    void stopPreview();

    /**
     * Stops the preview and releases the camera.
     */
    void closeCamera();

    void dispose();

    boolean isCameraOpen();

    /**
     * Preview size in camera pixels (landscape), or null before the preview is set up.
     */
    int[] previewSize();

    /**
     * Camera1Manager returns null while no camera is open.
     */
    CameraType getOpenedCameraType();

    /**
     * Clockwise degrees the sensor image must turn to stand upright; Camera1Manager returns 0
     * while closed.
     */
    int getSensorOrientation();

    /**
     * Rotation the preview shows with, for the given rotation of the display in degrees.
     */
    void setDisplayRotation(int displayDegrees);

    boolean isTorchSupported();

    /**
     * The callback, if given, learns whether the switch succeeded; an unsupported torch reports
     * false.
     */
    void setTorchState(boolean on, SuccessCallback callback);

    /**
     * Areas in camera coordinates (-1000 to 1000 on both axes).
     */
    void setMeteringAreas(Rect[] areas);

    /**
     * Starts an autofocus pass; Camera1Manager ignores it while no preview runs.
     */
    void focusCamera();
}
