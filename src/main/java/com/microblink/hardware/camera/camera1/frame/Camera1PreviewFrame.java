/*
 * Holds a preview image in a byte array allocated once per frame, together with its size,
 * orientation and visible part. Taking the frame from its pool (initializePoolObject) gives it a
 * new ID, clears the cached quality and records whether the camera is focused.
 * initializeNativePart then passes the buffer and settings to native code, which computes the
 * quality on demand. recycle returns the frame to its pool and hands the buffer to the camera
 * manager, while finalizePoolObject and dispose free the native frame.
 */
package com.microblink.hardware.camera.camera1.frame;

import android.graphics.RectF;

import com.microblink.NativeLibraryLoader;
import com.microblink.hardware.camera.CameraDataFormat;
import com.microblink.hardware.camera.camera1.Camera1Manager;
import com.microblink.hardware.camera.frame.ICameraFrame;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.util.CommonUtils;

/**
 * A camera1 preview frame: an NV21 buffer the camera fills. Recycling gives the buffer back to the
 * camera and the frame back to its pool.
 */
public class Camera1PreviewFrame implements ICameraFrame {

    static {
        // Runs once, when the class is loaded; whether loading worked is checked in
        // initializeNativePart.
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Shared by all frames of this class and raised under the class lock, so each reuse gets a new
     * increasing ID: 1, 2, 3 and so on.
     */
    private static long sFrameCounter;

    private final byte[] mImgBuffer;
    private final int mWidth;
    private final int mHeight;
    private final Camera1PreviewFramePool mPool;
    private final Camera1Manager mCameraManager;

    private long mNativeContext;
    private long mID;
    /**
     * -1 means not computed yet; any negative value makes getFrameQuality ask native code.
     */
    private double mQuality = -1;
    /**
     * Fractions of the frame; (0,0)-(1,1) is the whole image.
     */
    private RectF mVisiblePart = new RectF(0, 0, 1, 1);
    private Orientation mOrientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;
    private boolean mFocused;

    public Camera1PreviewFrame(int bufferSize, int width, int height, Camera1PreviewFramePool pool, Camera1Manager cameraManager) {
        // The size comes from the caller; an NV21 image of 640×480 takes 640×480×3/2 = 460800
        // bytes.
        mImgBuffer = new byte[bufferSize];
        mWidth = width;
        mHeight = height;
        mPool = pool;
        mCameraManager = cameraManager;
    }

    public byte[] getImgBuffer() {
        return mImgBuffer;
    }

    /**
     * Frees the native frame; the frame is not used after this.
     */
    public void dispose() {
        terminateNativePart();
    }

    @Override
    public void initializePoolObject() {
        synchronized (Camera1PreviewFrame.class) {
            // The lock is on the class because the counter is static and frames can be reused on
            // different threads.
            mID = ++sFrameCounter;
        }
        mQuality = -1;
        // Focus is captured when the frame leaves the pool, not when isFocused is called; without
        // a camera manager it is false.
        mFocused = mCameraManager != null && mCameraManager.isCameraFocused();
    }

    @Override
    public void finalizePoolObject() {
        terminateNativePart();
    }

    @Override
    public CameraDataFormat getFormat() {
        return CameraDataFormat.NV21;
    }

    @Override
    public long getFrameID() {
        return mID;
    }

    @Override
    public double getFrameQuality() {
        // Computed by native code at most once per reuse; initializePoolObject resets the cache.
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
     * Hands the buffer to native code; without the native library there is no native frame and
     * false is returned.
     */
    @Override
    public boolean initializeNativePart(long nativeCameraContext) {
        // A second call throws until terminateNativePart, through finalizePoolObject or dispose,
        // has set the pointer back to 0.
        if (mNativeContext != 0) {
            throw new IllegalStateException("Native part is already initialized!");
        }
        if (!NativeLibraryLoader.isNativeLibraryLoaded()) {
            return false;
        }
        // Orientation and visible part are passed by value here, so later calls to setOrientation
        // or setVisiblePart do not reach this native frame.
        mNativeContext = initializeNativeFrame(nativeCameraContext, mImgBuffer, mWidth, mHeight,
                mOrientation.intValue(),
                mVisiblePart.left, mVisiblePart.top, mVisiblePart.width(), mVisiblePart.height());
        // A 0 pointer from native code means the frame could not be made.
        return mNativeContext != 0;
    }

    @Override
    public boolean isDeviceMoving() {
        return false;
    }

    @Override
    public boolean isFocused() {
        return mFocused;
    }

    @Override
    public boolean isPhoto() {
        return false;
    }

    @Override
    public void recycle() {
        // The frame goes back to its pool first; with no camera manager the buffer is not handed
        // back.
        mPool.recycle(this);
        if (mCameraManager != null) {
            mCameraManager.addCallbackBuffer(mImgBuffer);
        }
    }

    @Override
    public void setOrientation(Orientation orientation) {
        mOrientation = orientation;
    }

    @Override
    public void setVisiblePart(RectF visiblePart) {
        // The caller's RectF itself is kept, not a copy, so clampToUnitRect works on that same
        // object.
        mVisiblePart = visiblePart;
        CommonUtils.clampToUnitRect(mVisiblePart);
    }

    private void terminateNativePart() {
        // Guarded so that freeing twice does nothing; the reset to 0 lets initializeNativePart run
        // again.
        if (mNativeContext != 0) {
            terminateNativeFrame(mNativeContext);
            mNativeContext = 0;
        }
    }

    private static native long initializeNativeFrame(long nativeCameraContext, byte[] buffer, int width, int height, int orientation, float visibleLeft, float visibleTop, float visibleWidth, float visibleHeight);

    private static native void terminateNativeFrame(long framePointer);

    private static native double getNativeFrameQuality(long framePointer);
}
