/*
 * Builds frames for the two camera paths, passing every argument unchanged to the frame's
 * constructor.
 */
package com.microblink.hardware.camera.frame;

import com.microblink.hardware.camera.camera1.Camera1Manager;
import com.microblink.hardware.camera.camera1.frame.Camera1PreviewFrame;
import com.microblink.hardware.camera.camera1.frame.Camera1PreviewFramePool;
import com.microblink.hardware.camera.camera2.frame.Camera2Frame;
import com.microblink.hardware.camera.camera2.frame.Camera2FramePool;

public class CameraFrameFactory {

    /**
     * Buffer size and dimensions go to the new frame together with its pool and camera manager.
     */
    public Camera1PreviewFrame createCamera1Frame(int bufferSize, int width, int height, Camera1PreviewFramePool cameraFramePool, Camera1Manager cameraManager) {
        return new Camera1PreviewFrame(bufferSize, width, height, cameraFramePool, cameraManager);
    }

    /**
     * A Camera2 frame receives only its pool.
     */
    public Camera2Frame createCamera2Frame(Camera2FramePool camera2FramePool) {
        return new Camera2Frame(camera2FramePool);
    }
}
