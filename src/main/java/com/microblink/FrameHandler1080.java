package com.microblink;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.EdgeDetectionRepository;

/** Handles each frame/image */
final class FrameHandler1080 implements FrameHandler {
    
    private EdgeDetectionRepository repository = new EdgeDetectionRepository();
    private EdgeDetectionProcessor processor;
    private CameraDataListener listener;
    /**
     * Factor from downsized-frame coordinates to 1080p-frame coordinates.
     */
    private double ratio;

    private static final int FRAME_MIN_WIDTH_THRESHOLD = 350;
    private static final int FRAME_MAX_WIDTH_THRESHOLD = 600;
    private static final double DESIRED_WIDTH = 600d;
    private static final int FRAME_1080_THRESHOLD = 90;
    
    FrameHandler1080(EdgeDetectionProcessor processor, CameraDataListener listener, double ratio) {
        this.processor = processor;
        this.listener = listener;
        this.ratio = ratio;
    }

    public CameraFrameResult processImage(CameraFrameResult cameraFrameResult) {
        // Frames at or below the minimum blur score are returned unchanged.
        if (processor != null && cameraFrameResult.blurScore() > processor.minimumEdgeBlurScore()) {
            //Run edge detection and massage the results
            if (processor.shouldRunEdgeDetection()) {
                final Bitmap downsized = cameraFrameResult.bitmap();
                EdgeDetection edgeDetection = repository.detectEdges(downsized);
                // Results with no content coverage are ignored, leaving the frame untouched.
                if (edgeDetection != null && edgeDetection.contentPercent > 0) {
                    //STEP: Run processor
                    EdgeDetectionResult processed = processor.process(edgeDetection);

                    //STEP: check processed result to see if further screen alignment
                    //and open camera is needed...
                    if (listener != null) {
                        listener.onEdgeDetectionResults(processed);
                    }

                    //STEP: Crop image using detected edges
                    Bitmap cropped;
                    Rect rect = repository.edgesToRect(edgeDetection, downsized);

                    // contentPercent below 90 crops from the 1080p frame; otherwise from the
                    // downsized frame.
                    if (edgeDetection.contentPercent < FRAME_1080_THRESHOLD) {
                        //Content covers less of the frame, so use the large image
                        Bitmap bitmap = cameraFrameResult.frame1080p();
                        //Scale rectangle top left
                        rect.left = (int) (rect.left * ratio);
                        rect.top = (int) (rect.top * ratio);

                        //Scale rectangle bottom right
                        rect.right = (int) (rect.right * ratio);
                        rect.bottom = (int) (rect.bottom * ratio);

                        // createBitmap takes x, y, width, height, so right and bottom are passed
                        // as width and height.
                        cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.right, rect.bottom);
                        int width = cropped.getWidth();
                        // Crops strictly between 350 and 600 pixels wide are kept as is.
                        if (width > FRAME_MIN_WIDTH_THRESHOLD && width < FRAME_MAX_WIDTH_THRESHOLD) {
                            //Width looks good, so use the cropped one
                            cameraFrameResult.bitmap(cropped);
                        } else {
                            // Example: a 300-pixel crop gives scale 0.5, so a 1920x1080 frame
                            // becomes 960x540.
                            double scale = width / DESIRED_WIDTH; //Scale by width
                            int dstWidth = (int) (bitmap.getWidth() * scale);
                            int dstHeight = (int) (bitmap.getHeight() * scale);
                            //Use simple algorithm to save time
                            Bitmap resized = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, false);
                            //Generated image isn't desired width so use the large full frame 1080p image
                            cameraFrameResult.bitmap(resized);
                        }
                    } else {
                        cropped = Bitmap.createBitmap(downsized, rect.left, rect.top, rect.right, rect.bottom);
                        cameraFrameResult.bitmap(cropped);
                    }
                    cameraFrameResult.edgeDetection(edgeDetection);
                }
            }
        }
        return cameraFrameResult;
    }
}
