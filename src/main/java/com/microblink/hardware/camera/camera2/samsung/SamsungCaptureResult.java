/*
 * Declares typed CaptureResult keys for three Samsung vendor tags, built once in the static
 * initializer through SamsungInternalUtils. Read values can be compared against the inherited mode
 * constants.
 */
package com.microblink.hardware.camera.camera2.samsung;

import android.hardware.camera2.CaptureResult;

import com.microblink.hardware.camera.camera2.samsung.internal.SamsungInternalUtils;

public class SamsungCaptureResult extends SamsungCameraMetadata {


    public static final CaptureResult.Key<Integer> METERING_MODE;

    public static final CaptureResult.Key<Integer> PHASE_AF_MODE;

    public static final CaptureResult.Key<Integer> LENS_OPTICAL_STABILIZATION_OPERATION_MODE;

    static {
        // A key stays null on devices not detected as Samsung, or when creating it fails, since
        // the failure is only logged.
        METERING_MODE = SamsungInternalUtils.createCaptureResultKey("samsung.android.control.meteringMode", int.class);
        PHASE_AF_MODE = SamsungInternalUtils.createCaptureResultKey("samsung.android.control.pafMode", int.class);
        LENS_OPTICAL_STABILIZATION_OPERATION_MODE = SamsungInternalUtils.createCaptureResultKey("samsung.android.lens.opticalStabilizationOperationMode", int.class);
    }
}
