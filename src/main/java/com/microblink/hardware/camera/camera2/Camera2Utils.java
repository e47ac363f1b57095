package com.microblink.hardware.camera.camera2;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.AndroidException;

import com.microblink.hardware.camera.CameraType;

/**
 * Camera2 support queries.
 */
public final class Camera2Utils {

    private Camera2Utils() {
    }

    /**
     * Whether the camera of the given type runs camera2 natively, above the legacy level that
     * only wraps camera1.
     *
     * @throws AndroidException when the camera service can't be asked
     */
    public static boolean isCamera2NativelySupported(Context context, CameraType cameraType) throws AndroidException {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // No camera service counts as no native camera2 support.
        if (manager == null) {
            return false;
        }
        // Every type other than the front face looks for a back camera.
        int facing = cameraType == CameraType.CAMERA_FRONTFACE
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        // Only the first camera facing the wanted way decides, even if a later one has a higher
        // level.
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (lensFacing != null && lensFacing == facing) {
                Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                // A missing level counts as unsupported; any level above legacy counts as native.
                return level != null && level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
            }
        }
        return false;
    }
}
