/*
 * Drives the camera scan screen as a two-state machine. In scan mode the capture button takes a
 * frame; in capture mode that frame awaits confirmation or discard. Every on-screen label comes
 * from an intent extra, falling back to a string resource, and is read once in the constructor.
 * onViewAttached must be called first, since the other callbacks use the stored view without a
 * null check. The count of confirmed frames decides how the done button and the first-frame tip
 * behave.
 */
package com.microblink.internal.view.presenter;

import android.content.Context;
import android.content.Intent;

import com.microblink.hardware.SuccessCallback;
import com.microblink.library.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class CameraScanPresenter implements CameraScanContract.Presenter {

    private static final int SCAN_MODE = 0;

    private static final int CAPTURE_MODE = 1;

    private boolean isTorchOn;

    private CameraScanContract.View view;

    private Context context;

    private String capturedFrameTip;

    private String initialCapturedFrameTip;

    private String scanningHint;

    private String captureScanningHint;

    private String scanningCancelText;

    private String captureCancelText;

    private String finishScanText;

    /**
     * Holds SCAN_MODE or CAPTURE_MODE. It starts in SCAN_MODE and returns there on cancel in
     * capture mode or on confirm.
     */
    private int state;

    /**
     * Raised only in onPhotoConfirmed and never reset here, so it counts the frames confirmed
     * during this presenter's lifetime.
     */
    private int framesCapturedCount = 0;

    /**
     * Set to true in onFinishedScanPressed and never cleared here.
     */
    private AtomicBoolean isFinishingScan = new AtomicBoolean();

    public CameraScanPresenter(Context context, Intent intent) {
        this.context = context;
        this.state = SCAN_MODE;
        // Each label uses the matching intent extra when one is present and falls back to the
        // string resource only when the extra is absent.
        this.initialCapturedFrameTip = intent.hasExtra("bottomHintExtra") ? intent.getStringExtra("bottomHintExtra") : context.getString(R.string.camera_bottom_scanning_hint);
        this.capturedFrameTip = intent.hasExtra("bottomScannedHintExtra") ? intent.getStringExtra("bottomScannedHintExtra") : context.getString(R.string.camera_bottom_scanned_hint);
        this.scanningHint = intent.hasExtra("topScanningHintExtra") ? intent.getStringExtra("topScanningHintExtra") : context.getString(R.string.camera_top_scanning_hint);
        this.captureScanningHint = intent.hasExtra("topScannedHintExtra") ? intent.getStringExtra("topScannedHintExtra") : context.getString(R.string.camera_top_scanned_hint);
        this.scanningCancelText = intent.hasExtra("scanningCancelExtra") ? intent.getStringExtra("scanningCancelExtra") : context.getString(R.string.camera_scanning_cancel);
        this.captureCancelText = intent.hasExtra("scannedCancelExtra") ? intent.getStringExtra("scannedCancelExtra") : context.getString(R.string.camera_scanned_cancel);
        this.finishScanText = intent.hasExtra("finishScannedExtra") ? intent.getStringExtra("finishScannedExtra") : context.getString(R.string.camera_scanned_finish);
    }

    @Override
    public boolean isFinishingScan() {
        return isFinishingScan.get();
    }

    @Override
    public void onCancelScanPressed() {
        // In scan mode cancel leaves the screen; in capture mode it drops the pending frame and
        // restores the scan-mode controls.
        if (state == SCAN_MODE) {
            view.cancelScan();
        } else {
            view.setEnableCaptureFrameBtn(true);
            view.hintMsg(scanningHint);
            view.cancelButtonText(scanningCancelText);
            // With no confirmed frames there is nothing to finish, so the done button is disabled
            // and its text cleared. After at least one confirmed frame, for example a count of 1,
            // it is only hidden.
            if (framesCapturedCount == 0) {
                view.disableDoneButton();
                view.doneButtonText(null);
            } else {
                view.displayDoneButton(false);
            }
            view.displayTip(false);
            view.discardCapturedFrame();
            state = SCAN_MODE;
        }
    }

    @Override
    public void onFinishedScanPressed() {
        if (state == CAPTURE_MODE) {
            view.confirmPhoto(false);
        }
        // The flag is set before finishScan, so isFinishingScan already reports true while the
        // view finishes.
        isFinishingScan.set(true);
        view.finishScan();
    }

    @Override
    public void onCaptureFrameButtonClicked() {
        // The capture button stays disabled until onPhotoCaptured re-enables it, and the state
        // then switches to capture mode.
        if (state == SCAN_MODE) {
            view.captureContentDescription(context.getString(R.string.camera_button_add_another_content_desc));
            view.enableDoneButton();
            view.setEnableCaptureFrameBtn(false);
            view.captureFrame();
            view.displayDoneButton(true);
            view.hintMsg(captureScanningHint);
            view.displayHint(true);

            // The initial tip appears only before the first confirmed frame: a count of 0 shows
            // it, a count of 2 does not.
            if (framesCapturedCount == 0) {
                view.tipMsg(initialCapturedFrameTip);
                view.displayTip(true);
            }

            view.cancelButtonText(captureCancelText);
            view.doneButtonText(finishScanText);

            state = CAPTURE_MODE;
        } else {
            // A press in capture mode accepts the frame. It shows the confirmation and swaps the
            // tip, but state stays CAPTURE_MODE until onPhotoConfirmed.
            view.captureContentDescription(context.getString(R.string.camera_button_content_desc));
            view.confirmPhoto(true);
            view.cancelButtonText(scanningCancelText);
            if (framesCapturedCount == 0) {
                view.doneButtonText(null);
            }
            view.tipMsg(capturedFrameTip);
        }
    }

    @Override
    public void onPhotoCaptured() {
        view.setEnableCaptureFrameBtn(true);
    }

    @Override
    public void onPhotoConfirmed() {
        view.cancelButtonText(scanningCancelText);
        // The pre-increment passes the new total to the view, so a count of 0 becomes 1 and the
        // view shows 1.
        view.capturedFrameCount(++framesCapturedCount);
        state = SCAN_MODE;
    }

    @Override
    public void onTorchButtonPressed() {
        // Requests the opposite of the last known state. isTorchOn flips only on success, so after
        // a failed toggle the next press requests the same state again.
        view.toggleTorch(!isTorchOn, new SuccessCallback() {
            @Override
            public void onOperationDone(boolean success) {
                if (success) {
                    isTorchOn = !isTorchOn;
                }
            }
        });
    }

    /***
     * Notifies this presenter that there was an exception while processing image. Scan should be cancelled
     * (equals to pressing cancel button).
     */
    @Override
    public void onRecognizerException() {
        // Gives the same result as cancel in scan mode, but it checks no state and restores no
        // capture-mode controls.
        view.cancelScan();
    }

    @Override
    public void onTorchAvailable(boolean available) {
        view.displayTorch(available);
    }

    @Override
    public void onViewAttached(CameraScanContract.View view) {
        // Stores the view for all later callbacks and gives it the scan-mode texts.
        this.view = view;
        view.tipMsg(capturedFrameTip);
        view.hintMsg(scanningHint);
        view.cancelButtonText(scanningCancelText);
    }

    @Override
    public void onViewDetached() {
        // no op
    }
}
