package com.microblink.internal.view;

import com.microblink.hardware.SuccessCallback;

/**
 * View side of the camera scan screen; the presenter drives it through these calls and it reports
 * results back to the presenter.
 */
public interface CameraScanView<T extends Presenter> extends View<T> {

    /**
     * Notifies this view that there was an exception while processing image and
     * scan should be cancelled.
     */
    void cancelScan();

    /**
     * Notifies the view that user finished the scan.
     */
    void finishScan();


    /**
     * Toggle torch.
     *
     * @param on       {@code true} if torch should be toggled on or {@code false} otherwise.
     * @param callback Callback to be run when on/off operation is finished.
     */
    void toggleTorch(boolean on, SuccessCallback callback);


    /**
     * Shows or hides the torch control, for example when the camera reports whether a torch is
     * available.
     */
    void displayTorch(boolean display);

}
