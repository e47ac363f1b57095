/*
 * Keeps a pool of camera preview frames and lets a frame be found again from the byte buffer the
 * camera hands back. Frames are built on demand by the given factory with fixed width, height and
 * buffer length, each linked to this pool and the camera manager. obtain and recycle go through
 * the inner pool, which records each frame it hands out in a map keyed by its image buffer, so
 * getFrameByItsBuffer finds only frames already obtained. dispose disposes the recorded frames and
 * drops the pool.
 */
package com.microblink.hardware.camera.camera1.frame;

import com.microblink.hardware.camera.camera1.Camera1Manager;
import com.microblink.hardware.camera.frame.CameraFrameFactory;
import com.microblink.util.Log;
import com.microblink.util.pool.ObjectPool;
import com.microblink.util.pool.PoolObject;
import com.microblink.util.pool.PoolObjectFactory;

import java.util.HashMap;
import java.util.Map;

public class Camera1PreviewFramePool {

    /**
     * Set to null by dispose, which getFrameByItsBuffer checks before looking up a buffer.
     */
    private Camera1PreviewFrameCachedPool mObjectPool = null;

    public Camera1PreviewFramePool(final int frameWidth, final int frameHeight, final int bufferSize,
                                   int poolSize,
                                   final Camera1Manager camera1Manager,
                                   final CameraFrameFactory frameFactory) {
        mObjectPool = new Camera1PreviewFrameCachedPool(
                new PoolObjectFactory() {
                    @Override
                    public PoolObject createPoolObject() {
                        return frameFactory.createCamera1Frame(bufferSize, frameWidth, frameHeight,
                                Camera1PreviewFramePool.this,
                                camera1Manager);
                    }
                },
                poolSize);
    }

    public void dispose() {
        mObjectPool.dispose();
        mObjectPool = null;
    }

    public Camera1PreviewFrame getFrameByItsBuffer(byte[] buffer) {
        if (mObjectPool != null) {
            return mObjectPool.getFrameByItsBuffer(buffer);
        } else {
            return null;
        }
    }

    public Camera1PreviewFrame obtain() {
        return (Camera1PreviewFrame) mObjectPool.newObject();
    }

    public void recycle(Camera1PreviewFrame previewFrame) {
        mObjectPool.freeObject(previewFrame);
    }

    private class Camera1PreviewFrameCachedPool extends ObjectPool {

        /**
         * Arrays use identity equality and hashing, so a lookup must pass the very array instance
         * the frame owns; an array with equal contents misses.
         */
        private Map<byte[], Camera1PreviewFrame> mFrameCache = null;

        public Camera1PreviewFrameCachedPool(PoolObjectFactory objectFactory, int poolSize) {
            super(objectFactory, poolSize);
            mFrameCache = new HashMap<byte[], Camera1PreviewFrame>(poolSize);
        }

        public void dispose() {
            if (mFrameCache != null) {
                // Disposes every frame recorded so far, then empties and drops the map so later
                // lookups return null.
                for (byte[] key : mFrameCache.keySet()) {
                    mFrameCache.get(key).dispose();
                }
                mFrameCache.clear();
            }
            mFrameCache = null;
        }

        @Override
        protected void finalize() throws Throwable {
            dispose();
            super.finalize();
        }

        /**
         * Synchronized with newObject so a lookup cannot see the map while a frame is being
         * registered.
         */
        public synchronized Camera1PreviewFrame getFrameByItsBuffer(byte[] buffer) {
            if (mFrameCache == null) {
                return null;
            }
            Camera1PreviewFrame frame = mFrameCache.get(buffer);
            if (frame == null) {
                return null;
            }
            // The found frame is reinitialized before being returned.
            frame.initializePoolObject();
            return frame;
        }

        @Override
        public synchronized PoolObject newObject() {
            Camera1PreviewFrame retObj = (Camera1PreviewFrame) super.newObject();
            // A reused frame puts the same buffer key again, so the map holds one entry per
            // buffer.
            mFrameCache.put(retObj.getImgBuffer(), retObj);
            Log.d(Camera1PreviewFramePool.this, "Creating new camera preview frame");
            return retObj;
        }

    }
}
