package com.microblink.internal.view.presenter;

import com.microblink.internal.view.CameraScanView;
import com.microblink.internal.view.Presenter;

/**
 * Callbacks every recognizer-backed camera presenter must handle.
 */
interface RecognizerPresenter<T extends CameraScanView> extends Presenter<T> {

    /**
     * Notifies this presenter that there was an exception while processing image. Scan should be cancelled
     * (equals to pressing cancel button).
     */
    void onRecognizerException();

    /**
     * Notifies this presenter that torch has been pressed so presenter can take action.
     */
    void onTorchButtonPressed();

    /**
     * Called when torch availability becomes known; display tells whether the torch control should
     * be shown.
     */
    void onTorchAvailable(boolean display);

    /**
     * Notifies this presenter that user pressed cancel scan button.
     */
    void onCancelScanPressed();

    /**
     * Called when the user finishes the scan and the results collected so far should be delivered.
     */
    void onFinishedScanPressed();

}
