package com.microblink.internal;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.microblink.CameraOrientation;

import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap helpers used on the recognition path.
 */
public final class Bitmaps {

    /**
     * Frames at least this high come from a 1080p (or larger) preview.
     */
    private static final int HIGH_RES_FRAME_HEIGHT = 1080;

    /**
     * Widest image handed to on-device OCR.
     */
    private static final int OCR_MAX_WIDTH = 1080;

    private Bitmaps() {
    }

    @Nullable
    public static Bitmap copy(@Nullable Bitmap bitmap, boolean mutable) {
        // A recycled bitmap can no longer be read, so it is treated like a missing one.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // getConfig() can be null; the copy then falls back to ARGB_8888.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return bitmap.copy(config, mutable);
    }

    /**
     * Rotates a camera image clockwise by the sensor rotation plus the rotation of the wanted
     * orientation. The bitmap is returned as it is when no rotation is needed.
     */
    public static Bitmap orientate(Bitmap bitmap, CameraOrientation orientation, int sensorDegrees) {
        // The double modulo folds any sum into 0..359. For example, sensor 270 plus 180 gives 90,
        // and a sum of -90 gives 270.
        int degrees = ((sensorDegrees + (orientation != null ? orientation.degrees() : 0)) % 360 + 360) % 360;
        // With no rotation the same object comes back, so recycling the input also recycles the
        // result.
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean isHighResFrame(int frameHeight) {
        return frameHeight >= HIGH_RES_FRAME_HEIGHT;
    }

    /**
     * Cuts a tall image into parts of at most maxHeight pixels. An image no taller than threshold
     * is returned as the only part.
     */
    public static List<Bitmap> split(Bitmap bitmap, int threshold, int maxHeight) {
        List<Bitmap> parts = new ArrayList<>();
        if (bitmap == null) {
            return parts;
        }
        int height = bitmap.getHeight();
        // A non-positive maxHeight would never advance the loop below, so the image is kept whole.
        if (height <= threshold || maxHeight <= 0) {
            parts.add(bitmap);
            return parts;
        }
        // Only the last part can be shorter: height 2500 with maxHeight 1000 gives 1000, 1000 and
        // 500.
        for (int top = 0; top < height; top += maxHeight) {
            parts.add(Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), Math.min(maxHeight, height - top)));
        }
        return parts;
    }

    /**
     * Scales an image down to the width on-device OCR works with, keeping its aspect ratio.
     */
    public static Bitmap createScaledOcrBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= OCR_MAX_WIDTH) {
            return bitmap;
        }
        // Example: 2160x3840 becomes 1080x1920. The floor of 1 keeps very wide images valid,
        // because createScaledBitmap rejects a zero height.
        int height = Math.max(1, Math.round(bitmap.getHeight() * (OCR_MAX_WIDTH / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, OCR_MAX_WIDTH, height, true);
    }
}
