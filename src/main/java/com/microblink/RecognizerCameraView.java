package com.microblink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.microblink.hardware.camera.CameraListener;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.frame.ICameraFrame;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.Logger;
import com.microblink.internal.Validate;
import com.microblink.view.BaseCameraView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A view used to stream camera frames to a listener.
 */
class RecognizerCameraView extends BaseCameraView {

    /**
     * The tag text differs from the class name, so log lines from this view appear under this tag.
     */
    private static final String TAG = "ReceiptCameraView";

    /**
     * A refocus is requested once this many frames in a row score below 10 for blur.
     */
    private static final int MAX_BLURRY_FRAME_COUNT = 10;

    /**
     * Set while a frame is being processed so canReceiveFrame reports false and frames are not
     * taken concurrently.
     */
    private AtomicBoolean isProcessingFrame = new AtomicBoolean(false);
    private AtomicBoolean canProcessFrame = new AtomicBoolean(true);
    private AtomicBoolean canFocusCamera = new AtomicBoolean(true);

    // when true the camera is refocused after a run of blurry frames
    private boolean enableEnhancedAutoFocus = true;

    private int blurryFrameCount;

    private CameraDataListener listener;
    private Interceptor interceptor;

    protected EdgeDetectionProcessor edgeDetection;

    // the region of interest in camera frame coordinates
    // values go from 0 - 1
    private RectF regionOfInterest;

    // the scan region is a rect on the screen that reflects the
    // frames that should be processed
    // these are coordinates in portrait orientation
    private RectF scanRegionOfInterest;

    public RecognizerCameraView(final Context context) {
        super(context);
    }

    public RecognizerCameraView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    void cameraDataListener(CameraDataListener listener) {
        this.listener = listener;
    }

    void canFocusCamera(boolean canFocus) {
        this.canFocusCamera.set(canFocus);
    }

    void canReceiveFrame(boolean canRecieve) {
        this.canProcessFrame.set(canRecieve);
    }

    void clearInterceptors() {
        interceptor(null);
    }

    @Override
    protected CameraListener createCameraListener() {
        return new ReceiptCameraListener();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interceptor != null) {
            interceptor.cancel();
        }
        interceptor(null);
    }

    public void enableEnhancedAutofocus(boolean enabled) {
        this.enableEnhancedAutoFocus = enabled;
    }

    /**
     * Counts consecutive blurry frames only while enhanced autofocus is on and focusing is
     * allowed. On the tenth in a row the count resets and the camera refocuses. The frame is
     * passed to the listener whether or not a refocus happened.
     */
    public void enqueue(BitmapResult frame) {
        double score = frame.blurScore();
        if (enableEnhancedAutoFocus && canFocusCamera.get()) {
            // Scores below 10 count as blurry, and any sharper frame breaks the run.
            if (score < 10) {
                blurryFrameCount++;
            } else {
                blurryFrameCount = 0;
            }
            // The count is compared with equality and reset here, so it never runs past the limit.
            if (blurryFrameCount == MAX_BLURRY_FRAME_COUNT) {
                blurryFrameCount = 0;
                focusCamera();
            }
        }
        if (listener != null) {
            listener.onCameraFrameResults(frame);
        }
    }

    /**
     * Maps the portrait scan region into camera frame coordinates and stores it in
     * regionOfInterest. With no scan region set, the whole frame from 0,0 to 1,1 is used.
     */
    private void prepareRegionOfInterest(Orientation orientation) {
        // check if there is some region of interest in the first place
        RectF roi;
        if (scanRegionOfInterest != null) {

            // prepare base coordinates
            float x = scanRegionOfInterest.left;
            float y = scanRegionOfInterest.top;
            // Width and height are sizes, and the RectF built below adds them to x and y to get
            // its right and bottom.
            float width = scanRegionOfInterest.width();
            float height = scanRegionOfInterest.height();

            // check the orientation since touch view is in portrait
            if (orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT) {
                x = 1 - (scanRegionOfInterest.left + scanRegionOfInterest.width());
                y = 1 - (scanRegionOfInterest.top + scanRegionOfInterest.height());
            } else if (orientation == Orientation.ORIENTATION_PORTRAIT) {
                // In portrait the axes swap. A region with left 0.1, top 0.2, right 0.9 and bottom
                // 0.8 gives x 0.2, y 0.1, width 0.6 and height 0.8.
                x = scanRegionOfInterest.top;
                y = 1 - scanRegionOfInterest.right;
                width = scanRegionOfInterest.height();
                height = scanRegionOfInterest.width();
            } else if (orientation == Orientation.ORIENTATION_PORTRAIT_UPSIDE) {
                x = 1 - (scanRegionOfInterest.top + scanRegionOfInterest.height());
                y = scanRegionOfInterest.left;
                width = scanRegionOfInterest.height();
                height = scanRegionOfInterest.width();
            }

            // check the camera face
            CameraType face = getOpenedCameraType();

            // reflect the base coordinates to match the ROI in camera pixels
            if (areCameraPixelsLandscapeLeft()) {
                x = 1 - (x + width);
                if (face == CameraType.CAMERA_BACKFACE) {
                    y = 1 - (y + height);
                }
            } else {
                if (face == CameraType.CAMERA_FRONTFACE) {
                    y = 1 - (y + height);
                }
            }
            roi = new RectF(x, y, x + width, y + height);
        } else {
            roi = new RectF(0, 0, 1, 1);
        }
        regionOfInterest = roi;
    }

    @Override
    protected boolean requireAutofocusFeature() {
        return false;
    }

    @Override
    protected void onActivityFlip() {

    }

    protected void interceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Both dimensions are validated before the region is stored. The region is always mapped as
     * portrait, whatever the current device orientation.
     */
    public void scanRegion(RectF point) {
        Validate.validateScanRegion(point.width(), "Width");
        Validate.validateScanRegion(point.height(), "Height");
        scanRegionOfInterest = point;
        prepareRegionOfInterest(Orientation.ORIENTATION_PORTRAIT);
    }

    boolean shouldRunEdgeDetection() {
        return edgeDetection != null;
    }

    protected void stopDispatchingFrames() {
        this.canProcessFrame.set(false);
    }

    private class ReceiptCameraListener extends BaseCameraListener {

        private CameraFrameProcessor processor = new CameraFrameProcessor();
        private FrameHandler frameHandler;

        @Override
        public boolean canReceiveFrame() {
            // A frame is taken only when none is in flight and dispatching has not been stopped.
            return !isProcessingFrame.get() && canProcessFrame.get();
        }

        @Override
        public void onCameraFrame(ICameraFrame frame) {
            if (canProcessFrame.get()) {
                if (processor != null) {

                    isProcessingFrame.set(true);

                    // Frames are always tagged landscape-right before the visible part is set,
                    // independent of device orientation.
                    frame.setOrientation(Orientation.ORIENTATION_LANDSCAPE_RIGHT);

                    // default to the whole frame when no region has been set
                    if (regionOfInterest == null) {
                        regionOfInterest = new RectF(0, 0, 1, 1);
                    }

                    frame.setVisiblePart(regionOfInterest);

                    // initialize native part of the frame
                    if (frame.initializeNativePart(0)) {

                        // process this camera frame
                        CameraFrameResult result = null;

                        try {
                            result = processor.processCameraFrame(frame, getCameraSensorOrientation());
                        } catch (Exception ex) {
                            Logger.e(TAG, ex.toString());
                        }

                        // if there is no result, we have failed to process frame
                        if (result != null) {

                            // The handler is chosen once from the first result. A 1080p bitmap
                            // selects the 1080 handler with a scale of its width divided by 720.
                            if (frameHandler == null) {
                                Bitmap highRes = result.frame1080p();
                                frameHandler = highRes != null ?
                                        new FrameHandler1080(edgeDetection, listener, highRes.getWidth() / 720d) :
                                        new FrameHandler720(edgeDetection, listener);
                            }

                            // An interceptor takes the result in place of the normal handling, so
                            // that frame is not passed to the frame handler or to enqueue.
                            if (interceptor != null) {
                                interceptor.onIntercept(result);
                            } else {
                                frameHandler.processImage(result);
                                enqueue(result);
                            }
                        } else {
                            Logger.e(TAG, "unable to obtain camera frame results from processor.");
                        }
                    }
                    // release the frame from memory
                    frame.recycle();
                    isProcessingFrame.set(false);
                } else {
                    frame.recycle();
                }
            } else {
                frame.recycle();
            }
        }

        @Override
        public void onHighResFrame(ICameraFrame frame) {
        }
    }
}
