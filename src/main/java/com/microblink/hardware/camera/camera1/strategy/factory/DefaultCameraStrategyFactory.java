/*
 * Each call wraps the given camera in a new CameraStrategy, which then chooses its preview size.
 */
package com.microblink.hardware.camera.camera1.strategy.factory;

import android.content.Context;
import android.hardware.Camera;

import com.microblink.hardware.camera.CameraSettings;
import com.microblink.hardware.camera.camera1.strategy.CameraStrategy;

/**
 * Makes the preview size strategy for a camera1 camera.
 */
public class DefaultCameraStrategyFactory {

    public CameraStrategy createStrategy(Context context, Camera camera, CameraSettings cameraSettings) {
        return new CameraStrategy(camera);
    }
}
