package com.microblink.hardware.camera.camera1.focus;

import android.graphics.Rect;
import android.hardware.Camera;

/**
 * This is an interface for all focus managers that will set the focus on the {@link Camera} that is bound to
 * the focus manager.
 */
public interface IFocusManager {
    /**
     * Binds the {@link Camera} that this {@code IFocusManager} implementation works with.
     *
     * @param camera instance of {@link Camera} that this {@code IFocusManager} implementation
     *               is bound to.
     */
    void setCamera(Camera camera);

    /**
     * Method that should dispose this {@code IFocusManager} implementation.
     */
    void dispose();

    /**
     * Method asks for focus manager to check auto-focus status on camera hardware
     */
    void checkFocus();

    /**
     * @return true if camera is currently focused, false otherwise
     */
    boolean isCameraFocused();

    /**
     * Sets metering areas on the camera hardware
     *
     * @param meteringAreas desired rectangles in the camera's image plane that should be focused.
     */
    void setMeteringAreas(Rect[] meteringAreas);

    /**
     * Asks for single focus.
     *
     * @param force true if forced
     */
    void doAutofocus(boolean force);

    /**
     * Pauses focusing if possible. Call {@link IFocusManager#resumeFocusing()} to
     * resume focusing.
     */
    void pauseFocusing();

    /**
     * Resumes focusing.
     *
     * @see IFocusManager#pauseFocusing()
     */
    void resumeFocusing();

    /**
     * Cancels ongoing focus operation.
     */
    void cancelOngoingFocus();

    /**
     * Try invalidating focus state.
     */
    void invalidateFocus();

    /**
     * @return true if auto-focus is currently supported by focus manager
     */
    boolean isAutoFocusSupported();

    /**
     * @return true if continuous focusing is currently activated by focus manager
     */
    boolean isContinuous();

    /**
     * @return true if auto-focusing is currently invoked by focus manager
     */
    boolean isAutofocusing();
}
