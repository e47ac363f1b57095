package com.microblink.hardware.camera.camera1.strategy;

import android.hardware.Camera;

import com.microblink.hardware.camera.CameraType;

import java.util.List;

/**
 * Chooses the preview size of a camera1 camera: the supported size of the requested aspect ratio
 * closest in area to the request, or, when no size has that ratio, the closest in area.
 */
public class CameraStrategy {

    /**
     * The largest difference of long/short ratios still counted as the same aspect, e.g. 16:9 =
     * 1.778 matches sizes from 1.728 to 1.828.
     */
    private static final float ASPECT_TOLERANCE = 0.05f;

    private final Camera mCamera;

    public CameraStrategy(Camera camera) {
        mCamera = camera;
    }

    /**
     * @param width  wanted width, either orientation
     * @param height wanted height, either orientation
     */
    public Camera.Size getOptimalPreviewSize(int width, int height, CameraType cameraType) {
        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            // With no list of sizes, the current preview size is kept.
            return parameters.getPreviewSize();
        }
        int longSide = Math.max(width, height);
        // Sides are sorted, so either orientation gives the same result; the minimum of 1 avoids
        // dividing by zero.
        int shortSide = Math.max(1, Math.min(width, height));
        float ratio = longSide / (float) shortSide;
        // Areas are computed as long to avoid int overflow.
        long area = (long) longSide * shortSide;

        Camera.Size best = null;
        Camera.Size bestAnyRatio = null;
        for (Camera.Size size : sizes) {
            // Only a strictly smaller difference replaces a candidate, so ties keep the earlier
            // size.
            long difference = Math.abs((long) size.width * size.height - area);
            if (bestAnyRatio == null || difference < Math.abs((long) bestAnyRatio.width * bestAnyRatio.height - area)) {
                bestAnyRatio = size;
            }
            float sizeRatio = Math.max(size.width, size.height) / (float) Math.max(1, Math.min(size.width, size.height));
            if (Math.abs(sizeRatio - ratio) <= ASPECT_TOLERANCE
                    && (best == null || difference < Math.abs((long) best.width * best.height - area))) {
                best = size;
            }
        }
        return best != null ? best : bestAnyRatio;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
