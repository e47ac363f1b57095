/*
 * Camera2Frame objects are reused through an ObjectPool whose factory builds each frame by calling
 * createCamera2Frame on the given CameraFrameFactory. Callers take frames with obtain and hand
 * them back with recycle.
 */
package com.microblink.hardware.camera.camera2.frame;

import com.microblink.hardware.camera.frame.CameraFrameFactory;
import com.microblink.util.pool.ObjectPool;
import com.microblink.util.pool.PoolObject;
import com.microblink.util.pool.PoolObjectFactory;

public class Camera2FramePool {

    private ObjectPool mObjectPool = null;

    public Camera2FramePool(int poolSize, final CameraFrameFactory frameFactory) {
        mObjectPool = new ObjectPool(new PoolObjectFactory() {
            @Override
            public PoolObject createPoolObject() {
                // Passes the outer pool instance, not the anonymous factory, to each created
                // frame.
                return frameFactory.createCamera2Frame(Camera2FramePool.this);
            }
        }, poolSize);
    }

    public Camera2Frame obtain() {
        return (Camera2Frame) mObjectPool.newObject();
    }

    public void recycle(Camera2Frame frame) {
        mObjectPool.freeObject(frame);
    }
}
