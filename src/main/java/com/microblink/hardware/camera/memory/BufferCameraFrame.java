package com.microblink.hardware.camera.memory;

import android.graphics.RectF;

import com.microblink.hardware.camera.CameraDataFormat;
import com.microblink.hardware.camera.frame.ICameraFrame;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.util.CommonUtils;

import java.nio.ByteBuffer;
import java.security.InvalidParameterException;

/**
 * Frame that is created from a direct buffer, rather than from the camera API. Note that format
 * of the buffer needs to conform to one of the supported formats and to be big enough to hold an
 * image with the specified resolution.
 */
public class BufferCameraFrame implements ICameraFrame {

    /**
     * Reference to native context object. Native context has to be initialized by a call to
     * {@link #initializeNativePart(long)}.
     */
    private long mNativeContext;

    /**
     * Actual byte buffer this frame works with.
     */
    private ByteBuffer mByteBuffer;
    /**
     * Format of the data in buffer.
     */
    private int mFormat;
    /**
     * Offset of the data in buffer.
     */
    private int mOffset;
    /**
     * Width of the image in buffer.
     */
    private int mWidth;
    /**
     * Height of the image in buffer.
     */
    private int mHeight;
    /**
     * Stride of the image in buffer.
     */
    private int mStride;
    /**
     * Crop parameters, i.e. part of the image that actually needs to be processed.
     */
    private int mCropLeft, mCropTop, mCropRight, mCropBottom;

    /** Visible part of the image. */
    private RectF mVisiblePart;

    /** Orientation of the frame. */
    private Orientation mOrientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;

    /** ID of this frame. */
    private long mID;

    /** Quality of the frame. */
    private double mQuality = -1;



    /**
     * Create a new BufferCameraFrame
     * @param byteBuffer byte buffer to work with 
     * @param format format of the data in given byte buffer
     * @param offset offset of the data in byte buffer
     * @param width width of the image in byte buffer
     * @param height height of the image in byte buffer
     * @param stride stride of the image in byte buffer
     * @param cropLeft left crop offset
     * @param cropTop top crop offset
     * @param cropRight right crop offset
     * @param cropBottom bottom crop offset
     * @param frameID frame ID
     */
    public BufferCameraFrame(ByteBuffer byteBuffer, int format, int offset, int width, int height, int stride, int cropLeft, int cropTop, int cropRight, int cropBottom, long frameID) {
        // Null is rejected here because every later native call passes this buffer on.
        mByteBuffer = byteBuffer;
        if(mByteBuffer == null) {
            throw new NullPointerException("Cannot use null buffer!");
        }
        mFormat = format;
        mOffset = offset;
        mWidth = width;
        mHeight = height;
        mStride = stride;
        mCropLeft = cropLeft;
        mCropTop = cropTop;
        mCropRight = cropRight;
        mCropBottom = cropBottom;
        mID = frameID;
    }


    @Override
    public void finalizePoolObject() {
        // nothing to do
    }

    @Override
    public CameraDataFormat getFormat() {
        // Codes 19, 15 and 16 and the vendor YUV codes are the only formats accepted; any other
        // value throws when the format is queried, not in the constructor.
        switch(mFormat) {
            case 19:
            case ExtendedCodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar32m:
            case ExtendedCodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar:
            case ExtendedCodecCapabilities.OMX_QCOM_COLOR_FormatYUV420PackedSemiPlanar64x32Tile2m8ka:
                return CameraDataFormat.MULTI_PLANAR_YUV_420_888;
            case 15:
                return CameraDataFormat.BGRA;
            case 16:
                return CameraDataFormat.ARGB;
            default:
                throw new InvalidParameterException("Unsupported buffer format");
        }
    }

    @Override
    public long getFrameID() {
        return mID;
    }

    @Override
    public double getFrameQuality() {
        // Quality is computed once in native code and then cached; a negative value means it has
        // not been computed yet.
        if(mQuality < 0) {
            if(mNativeContext != 0) {
                mQuality = getNativeBufferFrameQuality(mNativeContext);
            } else {
                // Quality needs the native frame, so initializeNativePart must have succeeded
                // before this call.
                throw new IllegalStateException("Prior calling getFrameQuality make sure you have initialized native part of frame");
            }
        }
        return mQuality;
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

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public boolean initializeNativePart(long nativeCameraContext) {
        // A second initialization would overwrite the pointer to the first native frame and lose
        // it, so it is refused.
        if(mNativeContext != 0) {
            throw new IllegalStateException("Native part is already initialized!");
        }

        // setVisiblePart must be called first, because the visible rectangle is read here without
        // a null check. The orientation and visible part are copied into native code at this
        // point, so later setter calls do not change the native frame.
        mNativeContext = initializeNativeBufferFrame(nativeCameraContext, mByteBuffer, 
                                mFormat, mOffset, mWidth, mHeight, mStride, 
                                mCropLeft, mCropTop, mCropRight, mCropBottom,
                                mOrientation.intValue(), 
                                mVisiblePart.left, mVisiblePart.top, mVisiblePart.width(), mVisiblePart.height());

        // A zero pointer means native initialization failed, and the frame stays uninitialized.
        return mNativeContext != 0;
    }

    @Override
    public void initializePoolObject() {
        // nothing to do
    }

    @Override
    public boolean isDeviceMoving() {
        // since buffer is static by its nature, device cannot move
        return false;
    }

    @Override
    public boolean isFocused() {
        // A buffer frame is always treated as a focused still photo, because it has no camera
        // focus state.
        return true;
    }

    @Override
    public boolean isPhoto() {
        return true;
    }

    @Override
    public void recycle() {
        // The native pointer may be zero here if initialization never happened. Clearing the
        // pointer afterwards means a later call to getFrameQuality throws instead of using the
        // freed native frame.
        terminateNativeBufferFrame(mNativeContext);
        mNativeContext = 0;
        // Dropping the buffer reference means this frame cannot be initialized again after
        // recycling.
        mByteBuffer = null;
    }

    /**
     * The ID can be changed after construction, for example when the frame is reused.
     */
    public void setFrameID(long id) {
        mID = id;
    }

    @Override
    public void setOrientation(Orientation orientation) {
        mOrientation = orientation;
    }

    @Override
    public void setVisiblePart(RectF visiblePart) {
        mVisiblePart = visiblePart;
        // The rectangle passed in is stored and clamped in place, so the caller's own object is
        // changed and stays shared with this frame.
        CommonUtils.clampToUnitRect(mVisiblePart);
    }


    /**
     * Initialize native context. Returns pointer to the native Frame object.
     */
    private static native long initializeNativeBufferFrame(long nativeCameraContext, ByteBuffer byteBuffer, int format, int offset, int width, int height, int stride, int cropLeft, int cropTop, int cropRight, int cropBottom, int orientation, float visibleLeft, float visibleTop, float visibleWidth, float visibleHeight);
    /**
     * Clean up native context.
     */
    private static native void terminateNativeBufferFrame(long framePointer);

    /**
     * Calculates and returns the frame quality.
     * @param framePointer pointer to frame whose quality to return, remember that it first needs
     *                     to be initialised before you can calculate quality
     */
    private static native double getNativeBufferFrameQuality(long framePointer);

    /**
     * Add extended capabilities for {@link android.media.MediaCodecInfo.CodecCapabilities}
     * which are not defined in official API
     */
    public interface ExtendedCodecCapabilities {
        /**
         * These vendor color-format codes are routed to the multi-planar YUV 420 path in
         * getFormat.
         */
        public static final int COLOR_QCOM_FormatYUV420SemiPlanar = 0x7FA30C00;
        public static final int OMX_QCOM_COLOR_FormatYUV420PackedSemiPlanar64x32Tile2m8ka = 0x7FA30C03;
        public static final int COLOR_QCOM_FormatYUV420SemiPlanar32m = 0x7FA30C04;
    }
}
