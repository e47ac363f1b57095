/*
 * Holds one shared pair of processing queues, one for camera frames and one for full-resolution
 * frames, created and started together when the enum is first used.
 */
package com.microblink.hardware.camera.camera2;

import com.microblink.util.IProcessingQueue;
import com.microblink.util.ProcessingQueue;

enum FrameThreadHolder {
    INSTANCE;

    private IProcessingQueue mCameraFrameQueue;
    private IProcessingQueue mFullResolutionFrameQueue;

    /**
     * Each queue is started before it is stored, so neither getter returns a queue that has not
     * been started.
     */
    FrameThreadHolder() {
        ProcessingQueue cameraQueue = new ProcessingQueue("Camera2Frame");
        cameraQueue.start();
        mCameraFrameQueue = cameraQueue;

        ProcessingQueue fullResQueue = new ProcessingQueue("Camera2FullResFrame");
        fullResQueue.start();
        mFullResolutionFrameQueue = fullResQueue;
    }

    IProcessingQueue getCameraFrameQueue() {
        return mCameraFrameQueue;
    }

    public IProcessingQueue getFullResolutionFrameQueue() {
        return mFullResolutionFrameQueue;
    }
}
