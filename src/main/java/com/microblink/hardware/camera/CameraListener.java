package com.microblink.hardware.camera;

import com.microblink.hardware.camera.frame.ICameraFrame;

/**
 * Receives the frames and events of a camera manager. Frames arrive on the manager's frame
 * thread; the receiver must {@link ICameraFrame#recycle()} each frame it gets.
 */
public interface CameraListener extends AutofocusListener {

    /**
     * @return whether a frame may be delivered now; frames are dropped while this is false
     */
    boolean canReceiveFrame();

    void onCameraFrame(ICameraFrame frame);

    /**
     * High-resolution frames follow the same rule: the receiver must recycle them.
     */
    void onHighResFrame(ICameraFrame frame);

    void onCameraPreviewStarted();

    void onCameraPreviewStopped();

    /**
     * Receives open, preview and frame failures; Camera1Manager may call it from the frame thread.
     */
    void onError(Throwable throwable);
}
