/*
 * Turns a native camera frame into a CameraFrameResult. It derives the absolute region of interest
 * from the frame's visible part and has native code fill an ARGB_8888 bitmap. It then reads a
 * native blur score, rotates the bitmap to the screen orientation and, for high-resolution frames,
 * keeps the full bitmap aside while scaling a smaller copy. The bitmap field persists between
 * calls.
 */
package com.microblink;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.microblink.hardware.camera.frame.ICameraFrame;
import com.microblink.internal.Bitmaps;
import com.microblink.internal.CameraUtil;
import com.microblink.internal.Logger;
import com.microblink.internal.Rectangle;
import com.microblink.internal.SizeCompat;

final class CameraFrameProcessor {

    private static final String TAG = "CameraFrameProcessor";

    private Bitmap bitmap;

    static {
        // The native library must be loaded before either native method below can be called.
        NativeLibraryLoader.loadNativeLibrary();
    }

    private static native int blurScore(long dataPtr);

    private static native boolean processCameraFrame(long dataPtr, Bitmap bitmap);

    CameraFrameResult processCameraFrame(ICameraFrame cameraFrame, int screenOrientation) {

        StatsResults statsResults = StatsResults.create();
        statsResults.start();
        long dataPtr = cameraFrame.getNativeCameraFrame();
        SizeCompat sizeCompat = CameraUtil.calculateSizeOfFrame(cameraFrame);
        RectF visiblePart = cameraFrame.getVisiblePart();
        Rectangle rectangle = CameraUtil.calculateAbsoluteRegionOfInterest(sizeCompat, new Rectangle(visiblePart.left, visiblePart.top, visiblePart.width(), visiblePart.height()), CameraUtil.isYuvFrame(cameraFrame));

        // The bitmap is only reallocated when this size check fails; otherwise native code writes
        // into the bitmap left by the previous call.
        if (null == bitmap || bitmap.getWidth() != cameraFrame.getWidth() || bitmap.getHeight() != cameraFrame.getHeight()) {
            bitmap = Bitmap.createBitmap((int) rectangle.getWidth(), (int) rectangle.getHeight(), Bitmap.Config.ARGB_8888);
        }

        boolean isSuccessful;
        try {
            isSuccessful = processCameraFrame(dataPtr, bitmap);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            isSuccessful = false;
        }

        // A native fill that fails or throws yields null instead of a result.
        if (!isSuccessful) {
            Logger.e(TAG, "failed to processFrame camera frame");
            return null;
        }

        // A throwing blur computation falls back to a score of 0 rather than dropping the frame.
        int blurScore;
        try {
            blurScore = blurScore(dataPtr);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            blurScore = 0;
        }

        // Timing stops here, so the stats cover native filling and blur scoring but not rotation
        // or scaling.
        statsResults.end();

        bitmap = Bitmaps.orientate(bitmap, CameraOrientation.ORIENTATION_PORTRAIT, screenOrientation);
        Bitmap frame1080p = null;
        if (Bitmaps.isHighResFrame(cameraFrame.getHeight())) {
            frame1080p = bitmap;
            int targetWidth = 720;
            // Integer division happens before widening to double: a 1920-wide frame gives 2, so
            // both bitmap dimensions are halved.
            double widthQuotient = cameraFrame.getWidth() / targetWidth;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / widthQuotient), (int) (bitmap.getHeight() / widthQuotient), true);
        }
        return new CameraFrameResult(blurScore, bitmap, CameraUtil.orientation(cameraFrame.getOrientation()), statsResults, cameraFrame.getFrameID(), null, frame1080p);
    }

}
