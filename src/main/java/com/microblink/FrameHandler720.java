package com.microblink;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.EdgeDetectionRepository;

/**
 * Crops every sufficiently sharp frame to the detected edges on the downsized frame.
 */
final class FrameHandler720 implements FrameHandler {

    private EdgeDetectionRepository repository = new EdgeDetectionRepository();
    private EdgeDetectionProcessor processor;
    private CameraDataListener listener;

    FrameHandler720(EdgeDetectionProcessor processor, CameraDataListener listener) {
        this.processor = processor;
        this.listener = listener;
    }

    public CameraFrameResult processImage(CameraFrameResult cameraFrameResult) {
        if (processor != null && cameraFrameResult.blurScore() > processor.minimumEdgeBlurScore()) {
            //Run edge detection and massage the results
            processor.incrementFrameCount();

            if (processor.shouldRunEdgeDetection()) {
                final Bitmap downsized = cameraFrameResult.bitmap();
                EdgeDetection edgeDetection = repository.detectEdges(downsized);
                if (edgeDetection != null) {
                    //STEP: Run processor
                    EdgeDetectionResult processed = processor.process(edgeDetection);

                    //STEP: check processed result to see if further screen alignment
                    //and open camera is needed...
                    if (listener != null) {
                        listener.onEdgeDetectionResults(processed);
                    }

                    //STEP: Crop image using detected edges
                    //Currently cropping directly on every frame
                    Rect rect = repository.edgesToRect(edgeDetection, downsized);
                    // right and bottom are used as width and height here as well.
                    Bitmap cropped = Bitmap.createBitmap(downsized, rect.left, rect.top, rect.right, rect.bottom);
                    cameraFrameResult.bitmap(cropped);
                    cameraFrameResult.edgeDetection(edgeDetection);
                }
            }
        }
        return cameraFrameResult;
    }

}
