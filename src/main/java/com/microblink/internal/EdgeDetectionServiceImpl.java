/*
 * Wraps the native edge detector: detection goes through detectEdgesInBitmap, edgesToRect turns
 * the detection's numbers into a Rect, and findEdges combines both to crop the bitmap. Exceptions
 * are logged and turned into null rather than thrown.
 */
package com.microblink.internal;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.microblink.EdgeDetection;
import com.microblink.EdgesResult;
import com.microblink.NativeLibraryLoader;
import com.microblink.StatsResults;

final class EdgeDetectionServiceImpl implements EdgeDetectionService {

    private static final String TAG = "EdgeDetectionServiceImpl";

    static {
        // Runs when the class is initialized, so the native library is loaded before any native
        // method here can be called.
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Detects edges and returns a new EdgeDetection object with edge coordinates derived from the Bitmap bitmap given
     *
     * @param bitmap a ref to the bitmap image
     * @return the new EdgeDetection object with edge coordinates
     */
    @Keep
    @Nullable
    public static native EdgeDetection detectEdgesInBitmap(final Bitmap bitmap);


    @Override
    @Nullable
    public EdgeDetection detectEdges(Bitmap bitmap) {
        try {
            return detectEdgesInBitmap(bitmap);
        } catch (final Exception e) {
            Logger.e(TAG, e.toString());
            return null;
        }
    }

    @Override
    public Rect edgesToRect(EdgeDetection edgeDetection, Bitmap bitmap) {
        final Rect rect = new Rect();
        // Values are truncated toward zero; right and bottom receive the detection's width and
        // height, and findEdges passes them to createBitmap as width and height.
        rect.top = (int) edgeDetection.y;
        rect.left = (int) edgeDetection.x;
        rect.bottom = (int) edgeDetection.height;
        rect.right = (int) edgeDetection.width;
        return rect;
    }

    @Override
    public EdgesResult findEdges(final Bitmap bitmap) {
        final StatsResults res = new StatsResults();
        // Only the native call is timed; the crop happens after end().
        res.start();
        EdgeDetection edgeDetection = null;

        try {
            edgeDetection = detectEdgesInBitmap(bitmap);

        } catch (final Exception e) {
            Logger.e(TAG, e.toString());
        }

        res.end();

        if (edgeDetection != null) {

            final Rect r = edgesToRect(edgeDetection, bitmap);
            try {
                // Throws when x + width or y + height exceeds the bitmap, e.g. x 10 and width 100
                // on a 105-pixel-wide bitmap, which leads to null below.
                final Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.right, r.bottom);
                return new EdgesResult(cropped, edgeDetection, res);
            } catch (final Exception e) {
                Logger.e(TAG, e.toString());
            }
        }

        return null;
    }
}
