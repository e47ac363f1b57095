/*
 * Detects whether the camera has a flash unit and confirms torch on/off requests by reading the
 * flash state from completed capture results. A caller sets the flash mode on a request builder
 * and registers the wanted state and a callback through onNewTorchRequest. Each TotalCaptureResult
 * then passes through onTotalCaptureResult. It reports success once the matching state appears, or
 * failure if the opposite state is still seen after more than 30 results. Characteristics must
 * arrive first, or isTorchSupported stays false.
 */
package com.microblink.hardware.camera.camera2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.microblink.debug.CameraDebugCallbacks;
import com.microblink.hardware.SuccessCallback;
import com.microblink.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

class TorchHandler {

    private boolean mTorchSupported = false;
    /**
     * Holds the last requested torch state; on timeout it is overwritten with the state actually
     * observed.
     */
    private AtomicBoolean mTorchOn;

    /**
     * Counts capture results seen since the last request and is reset to zero by
     * onNewTorchRequest.
     */
    private AtomicInteger mResponsesSinceLastTorchRequest;
    /**
     * Non-null only while a request awaits confirmation; getAndSet(null) makes each callback fire
     * at most once.
     */
    private AtomicReference<SuccessCallback> mTorchCallback = new AtomicReference<SuccessCallback>(null);
    private static final int MAX_TIMEOUT_AFTER_TORCH_REQUEST_COMMAND_IN_FRAMES = 30; // time to wait before concluding that torch command failed

    TorchHandler() {
        resetState();
    }


    public boolean isTorchSupported() {
        return mTorchSupported;
    }

    public void onCameraCharacteristicsAvailable(CameraCharacteristics cc) {
        Boolean torchSupported = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (torchSupported == null) {
            // A null FLASH_INFO_AVAILABLE is treated as a device fault instead of being read as no
            // torch.
            throw new RuntimeException("Unable to obtain information about LED torch availability. This is a bug in device!");
        }
        mTorchSupported = torchSupported;
        CameraDebugCallbacks.getTorchStateCallback().onTorchSupported(mTorchSupported);
    }

    /**
     * Only records the wanted state, the callback and a fresh frame count; the request builder is
     * changed separately through updateCaptureRequestTorchState.
     */
    void onNewTorchRequest(boolean on, SuccessCallback torchCallback) {
        mTorchOn.set(on);
        mTorchCallback.set(torchCallback);
        mResponsesSinceLastTorchRequest.set(0);
    }

    // this method handles the flash state from the last completed frame
    void onTotalCaptureResult(TotalCaptureResult result) {
        if (null == mTorchCallback.get()) {
            return;
        }

        // Counting happens only while a callback is pending; with the torch requested on and READY
        // on every result, the 31st result gives 31 > 30 and reports failure.
        int numResponsesWithoutTorchUpdate = mResponsesSinceLastTorchRequest.incrementAndGet();
        Integer flashState = result.get(CaptureResult.FLASH_STATE);

        Log.d(this, "Torch state is {}", flashState);
        CameraDebugCallbacks.getTorchStateCallback().onCamera2TorchStateUpdated(flashState);

        // a missing flash state is treated as FLASH_STATE_READY
        if (flashState == null || flashState == CameraMetadata.FLASH_STATE_READY) {
            if (!mTorchOn.get()) {
                // success for FLASH_MODE_OFF
                mTorchCallback.getAndSet(null).onOperationDone(true);
            } else if (numResponsesWithoutTorchUpdate > MAX_TIMEOUT_AFTER_TORCH_REQUEST_COMMAND_IN_FRAMES) {
                // torch did not turn on within the allowed number of frames
                SuccessCallback torchCallback = mTorchCallback.getAndSet(null);
                // Records that the torch stayed off, so mTorchOn matches the hardware after the
                // failure.
                mTorchOn.set(false);
                torchCallback.onOperationDone(false);
            }
        } else if (flashState == CameraMetadata.FLASH_STATE_FIRED) {
            if (mTorchOn.get()) {
                // success for FLASH_MODE_TORCH
                mTorchCallback.getAndSet(null).onOperationDone(true);
            } else if (numResponsesWithoutTorchUpdate > MAX_TIMEOUT_AFTER_TORCH_REQUEST_COMMAND_IN_FRAMES) {
                // torch did not turn off within the allowed number of frames
                SuccessCallback torchCallback = mTorchCallback.getAndSet(null);
                mTorchOn.set(true);
                torchCallback.onOperationDone(false);
            }
        }
        // ignore other flash states
    }

    /**
     * Replaces both atomics but leaves the pending callback and mTorchSupported untouched.
     */
    void resetState() {
        mTorchOn = new AtomicBoolean(false);
        mResponsesSinceLastTorchRequest = new AtomicInteger(0);
    }

    /**
     * Sets FLASH_MODE to TORCH when torchOn is true, otherwise OFF; no other request key is
     * changed.
     */
    void updateCaptureRequestTorchState(CaptureRequest.Builder builder, boolean torchOn) {
        if(torchOn) {
            // apply torch state to the request
            builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        } else {
            builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        }
    }
}
