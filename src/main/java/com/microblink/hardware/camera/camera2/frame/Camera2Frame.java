/*
 * Wraps a camera2 frame whose pixels live in native code. The native frame is made from the camera
 * context plus orientation and visible part. Taking the frame from its pool gives it a new ID and
 * clears the cached quality, and finalizePoolObject frees the native frame. Quality is computed
 * natively on first request, and recycle returns the frame to its pool.
 */
package com.microblink.hardware.camera.camera2.frame;

import android.graphics.RectF;

import com.microblink.NativeLibraryLoader;
import com.microblink.hardware.camera.CameraDataFormat;
import com.microblink.hardware.camera.frame.ICameraFrame;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.util.CommonUtils;

/**
 * A camera2 frame (YUV_420_888) from a {@link Camera2FramePool}; recycling gives it back to the
 * pool.
 */
public class Camera2Frame implements ICameraFrame {

    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Separate from the camera1 frame counter, so IDs of the two frame kinds can repeat each
     * other.
     */
    private static long sFrameCounter;

    private final Camera2FramePool mPool;

    private long mNativeContext;
    private long mID;
    private int mWidth;
    private int mHeight;
    private double mQuality = -1;
    private RectF mVisiblePart = new RectF(0, 0, 1, 1);
    private Orientation mOrientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;

    public Camera2Frame(Camera2FramePool pool) {
        mPool = pool;
    }

    @Override
    public void initializePoolObject() {
        // The lock is on the class because the counter is static and shared by all frames.
        synchronized (Camera2Frame.class) {
            mID = ++sFrameCounter;
        }
        // -1 forces getFrameQuality to ask native code again for this reuse.
        mQuality = -1;
    }

    @Override
    public void finalizePoolObject() {
        // The pointer is set back to 0, so a later initializeNativePart may make a new native
        // frame rather than throw.
        if (mNativeContext != 0) {
            terminateNativeFrame(mNativeContext);
            mNativeContext = 0;
        }
    }

    @Override
    public CameraDataFormat getFormat() {
        return CameraDataFormat.MULTI_PLANAR_YUV_420_888;
    }

    @Override
    public long getFrameID() {
        return mID;
    }

    @Override
    public double getFrameQuality() {
        // Cached after the first native call; it throws if there is no native frame yet.
        if (mQuality < 0) {
            if (mNativeContext == 0) {
                throw new IllegalStateException("Prior calling getFrameQuality make sure you have initialized native part of frame");
            }
            mQuality = getNativeFrameQuality(mNativeContext);
        }
        return mQuality;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public long getNativeCameraFrame() {
        return mNativeContext;
    }

    @Override
    public Orientation getOrientation() {
        return mOrientation;
    }

    @Override
    public RectF getVisiblePart() {
        return mVisiblePart;
    }

    /**
     * Without the native library there is no native frame and false is returned.
     */
    @Override
    public boolean initializeNativePart(long nativeCameraContext) {
        // A second call throws until finalizePoolObject has freed the native frame.
        if (mNativeContext != 0) {
            throw new IllegalStateException("Native part is already initialized!");
        }
        if (!NativeLibraryLoader.isNativeLibraryLoaded()) {
            return false;
        }
        // No pixel buffer is passed here, unlike camera1 frames; orientation and visible part are
        // read now, so later changes do not reach this native frame.
        mNativeContext = initializeNativeFrame(nativeCameraContext, mOrientation.intValue(),
                mVisiblePart.left, mVisiblePart.top, mVisiblePart.width(), mVisiblePart.height());
        return mNativeContext != 0;
    }

    @Override
    public boolean isDeviceMoving() {
        return false;
    }

    @Override
    public boolean isFocused() {
        // Always false; no focus state is recorded for camera2 frames.
        return false;
    }

    @Override
    public boolean isPhoto() {
        return false;
    }

    @Override
    public void recycle() {
        // Only the pool is told; there is no buffer to hand back.
        mPool.recycle(this);
    }

    @Override
    public void setOrientation(Orientation orientation) {
        mOrientation = orientation;
    }

    @Override
    public void setVisiblePart(RectF visiblePart) {
        // The caller's RectF itself is kept, not a copy, and clampToUnitRect works on that object.
        mVisiblePart = visiblePart;
        CommonUtils.clampToUnitRect(mVisiblePart);
    }

    private static native long initializeNativeFrame(long nativeCameraContext, int orientation, float visibleLeft, float visibleTop, float visibleWidth, float visibleHeight);

    private static native void terminateNativeFrame(long framePointer);

    private static native double getNativeFrameQuality(long framePointer);
}
