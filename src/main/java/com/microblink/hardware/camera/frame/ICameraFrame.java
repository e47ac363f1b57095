package com.microblink.hardware.camera.frame;

import android.graphics.RectF;

import com.microblink.hardware.camera.CameraDataFormat;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.util.pool.PoolObject;

/**
 * One camera frame. Its pixels reach native code through {@link #initializeNativePart(long)};
 * {@link #recycle()} gives the frame back once it has been processed.
 */
public interface ICameraFrame extends PoolObject {

    CameraDataFormat getFormat();

    long getFrameID();

    /**
     * Needs the native part to be initialized.
     */
    double getFrameQuality();

    int getWidth();

    int getHeight();

    /**
     * @return pointer to the native frame, 0 while it is not initialized
     */
    long getNativeCameraFrame();

    Orientation getOrientation();

    RectF getVisiblePart();

    /**
     * @return whether the native frame could be made
     */
    boolean initializeNativePart(long nativeCameraContext);

    boolean isDeviceMoving();

    boolean isFocused();

    boolean isPhoto();

    /**
     * The frame may be handed out again afterwards, so it must not be used after this call.
     */
    void recycle();

    void setOrientation(Orientation orientation);

    /**
     * Part of the frame to process, in fractions of its size.
     */
    void setVisiblePart(RectF visiblePart);
}
