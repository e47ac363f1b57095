/*
 * Turns camera frame data into the geometry the recognition path needs: the frame's pixel size, a
 * pixel region from a fractional one, whether the frame is YUV, and the SDK orientation for a
 * device orientation. calculateSizeOfFrame and isYuvFrame give the size and flag that
 * calculateAbsoluteRegionOfInterest takes. The methods keep no state.
 */
package com.microblink.internal;

import com.microblink.CameraOrientation;
import com.microblink.hardware.camera.CameraDataFormat;
import com.microblink.hardware.camera.frame.ICameraFrame;
import com.microblink.hardware.orientation.Orientation;

/**
 * Geometry of camera frames.
 */
public final class CameraUtil {

    private CameraUtil() {
    }

    public static SizeCompat calculateSizeOfFrame(ICameraFrame frame) {
        return new SizeCompat(frame.getWidth(), frame.getHeight());
    }

    /**
     * Turns a region given in fractions of the frame into pixels. YUV 4:2:0 frames share one
     * chroma sample between two pixels in each direction, so there the region is moved and sized
     * to even pixels.
     */
    public static Rectangle calculateAbsoluteRegionOfInterest(SizeCompat size, Rectangle relative, boolean yuv) {
        // Each fraction is scaled by the matching frame dimension and rounded, e.g. x 0.1 on a
        // 1920 wide frame gives 192.
        int x = Math.round(relative.getX() * size.getWidth());
        int y = Math.round(relative.getY() * size.getHeight());
        int width = Math.round(relative.getWidth() * size.getWidth());
        int height = Math.round(relative.getHeight() * size.getHeight());
        if (yuv) {
            // Clearing the lowest bit rounds down to an even value, e.g. 193 becomes 192.
            x &= ~1;
            y &= ~1;
            width &= ~1;
            height &= ~1;
        }
        // The size is cut so the region ends inside the frame, e.g. x 1800 with width 200 on a
        // 1920 wide frame gives 120, and it is never below 1 even when the origin lies at or past
        // the edge.
        width = Math.max(1, Math.min(width, size.getWidth() - x));
        height = Math.max(1, Math.min(height, size.getHeight() - y));
        return new Rectangle(x, y, width, height);
    }

    public static boolean isYuvFrame(ICameraFrame frame) {
        CameraDataFormat format = frame.getFormat();
        // Only these two formats count as YUV, and any other format gives false.
        return format == CameraDataFormat.MULTI_PLANAR_YUV_420_888 || format == CameraDataFormat.NV21;
    }

    public static CameraOrientation orientation(Orientation orientation) {
        // A null orientation falls back to portrait, as does any value without a case below.
        if (orientation == null) {
            return CameraOrientation.ORIENTATION_PORTRAIT;
        }
        switch (orientation) {
            case ORIENTATION_LANDSCAPE_RIGHT:
                return CameraOrientation.ORIENTATION_LANDSCAPE_RIGHT;
            case ORIENTATION_PORTRAIT_UPSIDE:
                return CameraOrientation.ORIENTATION_PORTRAIT_UPSIDE;
            case ORIENTATION_LANDSCAPE_LEFT:
                return CameraOrientation.ORIENTATION_LANDSCAPE_LEFT;
            default:
                return CameraOrientation.ORIENTATION_PORTRAIT;
        }
    }
}
