package com.microblink.internal.view.presenter;

import com.microblink.internal.view.CameraScanView;

/**
 * Pairs the camera scan view with its presenter so each side only sees the methods meant for it.
 */
public interface CameraScanContract {
    interface View extends CameraScanView<Presenter> {

        /**
         * Notifies this view to display hint message.
         *
         * @param hint Hint to be displayed.
         */
        void hintMsg(String hint);

        /**
         * Notifies this view to display tip message.
         *
         * @param tip Tip to be displayed.
         */
        void tipMsg(String tip);

        /**
         * Notifies this view to capture the frame.
         */
        void captureFrame();

        /**
         * Notifies this view to display captured frame for confirmation.
         *
         * @param confirm {@code true} if confirm dialog should be displayed or {@code false} if
         *                it should be hidden.
         */
        void confirmPhoto(boolean confirm);

        /**
         * Notifies this view to show/hide the bottom tip component.
         *
         * @param display {@code true} if it should be displayed or {@code false} otherwise.
         */
        void displayTip(boolean display);

        /**
         * Notifies this view to display or hide hint message.
         *
         * @param display {@code true} if it should be displayed or {@code false} otherwise.
         */
        void displayHint(boolean display);

        /**
         * Notifies this view to show capture frame button should be enabled or disabled.
         *
         * @param enable {@code true} if it should be enabled or {@code false} otherwise.
         */
        void setEnableCaptureFrameBtn(boolean enable);

        /**
         * Notifies this view to show/hide the done button.
         *
         * @param display {@code true} if it should be displayed or {@code false} otherwise.
         */
        void displayDoneButton(boolean display);

        /**
         * Drops the frame that was captured but not yet confirmed, returning the screen to live
         * scanning.
         */
        void discardCapturedFrame();

        /**
         * Reports how many frames the user has confirmed so far.
         */
        void capturedFrameCount(int frames);

        /**
         * Null and empty handling is left to the implementation; the presenter passes texts from
         * intent extras or string resources.
         */
        void cancelButtonText(String buttonText);

        /**
         * The presenter passes null here while no frame has been confirmed, so the implementation
         * must accept null.
         */
        void doneButtonText(String buttonText);

        /**
         * Accessibility description for the capture button, which switches between the capture and
         * add-another labels.
         */
        void captureContentDescription(String buttonDesc);

        /**
         * Makes the done button usable; disableDoneButton reverses it.
         */
        void enableDoneButton();

        void disableDoneButton();

    }

    /**
     * Adds capture and confirm handling to the recognizer presenter callbacks.
     */
    interface Presenter extends RecognizerPresenter<View> {

        /**
         * True once finishing has started; the flag is never cleared, so it stays true for the
         * rest of this presenter's life.
         */
        boolean isFinishingScan();

        /**
         * Called when cancel scan button is pressed.
         */
        void onCancelScanPressed();

        /**
         * Called when finished scan button is pressed.
         */
        void onFinishedScanPressed();

        /**
         * Called when capture frame button is clicked.
         */
        void onCaptureFrameButtonClicked();

        /**
         * Invoked when photo has been captured.
         */
        void onPhotoCaptured();

        /**
         * Called when captured photo has been confirmed.
         */
        void onPhotoConfirmed();

        /**
         * Called when torch button has been pressed. Implementation should toggle torch.
         */
        void onTorchButtonPressed();

        /**
         * Called when torch availability has been changed.
         *
         * @param display {@code true} if torch should be displayed, {@code false} otherwise.
         */
        void onTorchAvailable(boolean display);

    }
}
