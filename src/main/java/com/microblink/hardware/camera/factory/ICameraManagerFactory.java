/*
 * Declares one factory operation that builds a camera manager from a caller-supplied listener and
 * settings.
 */
package com.microblink.hardware.camera.factory;

import com.microblink.hardware.camera.CameraListener;
import com.microblink.hardware.camera.CameraSettings;
import com.microblink.hardware.camera.ICameraManager;

public interface ICameraManagerFactory {
    ICameraManager createCameraManager(CameraListener cameraListener, CameraSettings cameraSettings);
}
