/*
 * Compares a fixed number of camera frames by blur score, keeps the sharpest one, and hands it to
 * the capture listener. Each onIntercept call counts the frame and may replace the saved
 * candidate, and frames before the limit are passed on to the view's queue. When the count reaches
 * the limit, the saved frame is enqueued on the view, the view's interceptors are cleared, and the
 * frame is tagged with receipt and blurry flags. The listener is then called on the main thread. A
 * cancel call is only checked at that final step, where it skips all delivery.
 */
package com.microblink;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.microblink.internal.Bitmaps;
import com.microblink.internal.EdgeDetectionRepository;
import com.microblink.internal.FilterRepository;
import com.microblink.internal.Logger;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/*package*/ final class TakePictureInterceptor implements Interceptor {

    private static final String TAG = "TakePictureInterceptor";

    /**
     * With 3, the first two frames go to the view queue and the third one triggers delivery.
     */
    private static final int MAX_FRAME_COMPARE_FOR_CAPTURE = 3;

    private RecognizerView view;
    private CameraCaptureListener listener;
    /**
     * Sharpest candidate so far; it stays null until a frame is saved successfully, and its edge
     * detection and flags are filled in on delivery.
     */
    private TakePictureResult bestPicture;

    private AtomicInteger capturedFrameCount = new AtomicInteger(0);
    /**
     * Highest blur score across all counted frames, used as the reference for the blurry
     * threshold.
     */
    private AtomicInteger maxBlurrySeen = new AtomicInteger(0);
    /**
     * Set by cancel and read only once the frame limit is reached.
     */
    private AtomicBoolean cancelInterception = new AtomicBoolean(false);

    /**
     * Bound to the main looper so that listener callbacks run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private FilterRepository filterRepository = null;
    private EdgeDetectionRepository edgeDetectionRepository = null;

    TakePictureInterceptor(RecognizerView view, CameraCaptureListener listener) {
        this.view = Objects.requireNonNull(view);
        this.listener = Objects.requireNonNull(listener);
        this.filterRepository = new FilterRepository();
        this.edgeDetectionRepository = new EdgeDetectionRepository();
    }

    @Override
    public void cancel() {
        cancelInterception.set(true);
    }

    @Override
    public void onIntercept(final CameraFrameResult result) {
        capturedFrameCount.incrementAndGet();

        final int blurScore = result.blurScore();
        // With no saved frame the bar is -1, so the first frame with a non-negative score is
        // always taken.
        final int bestBlurScore = bestPicture != null ? bestPicture.blurScore() : -1;

        // check if the captured frame is sharper than the saved one
        if (blurScore > bestBlurScore) {
            try {
                // set best image candidate to current
                bestPicture =
                        new TakePictureResult(
                                new CameraFrameResult(
                                        // the given frame keeps its own blur score
                                        blurScore,
                                        Bitmaps.copy(
                                                result.bitmap(), true
                                        ),
                                        result.orientation(),
                                        result.stats(),
                                        result.frameId(),
                                        result.edgeDetection(),
                                        result.frame1080p()
                                )
                        );
            } catch (Exception | Error e) {
                // A failed save is only logged, and any earlier candidate stays the best.
                Logger.e(TAG, e.toString());
            }
        }

        // remember the highest blur score seen so far
        if (blurScore > maxBlurrySeen.get()) {
            maxBlurrySeen.set(blurScore);
        }

        // once enough frames were compared, deliver the best one
        if (capturedFrameCount.get() >= MAX_FRAME_COMPARE_FOR_CAPTURE) {
            try {
                // Returning here skips the enqueue, the interceptor clearing and the listener
                // call.
                if (cancelInterception.get()) {
                    Logger.d(TAG, "cancellation intercepted!!");
                    return;
                }

                final CameraFrameResult bestUnprocessedFrame =
                        bestPicture != null ? bestPicture.cameraResults() : null;

                if (bestUnprocessedFrame != null) {
                    // Built from the saved frame's bitmap, orientation, stats and id, but it
                    // carries the current frame's blur score and no edge detection or 1080p frame.
                    view.enqueue(
                            new TakePictureResult(
                                    new CameraFrameResult(
                                            blurScore,
                                            Bitmaps.copy(
                                                    bestUnprocessedFrame.bitmap(), true
                                            ),
                                            bestUnprocessedFrame.orientation(),
                                            bestUnprocessedFrame.stats(),
                                            bestUnprocessedFrame.frameId()
                                    )
                            )
                    );
                }
                view.clearInterceptors();

                if (listener != null) {

                    final Bitmap bitmap = bestPicture.bitmap();

                    // save edge detection
                    final EdgeDetection initialEdgeDetection = bestPicture.edgeDetection();

                    // set edge detection and receipt flags
                    boolean containsEdges = false;
                    try {
                        // Detection runs on the saved bitmap only when the frame has none, and a
                        // non-null result is stored on the frame.
                        if (initialEdgeDetection == null) {
                            final EdgeDetection paragonEdges =
                                    edgeDetectionRepository.detectEdges(bitmap);
                            if (paragonEdges != null) {
                                bestPicture.edgeDetection(paragonEdges);
                                if (!paragonEdges.noEdgesFound) {
                                    containsEdges = true;
                                } else {
                                    // If no edges were found, filterRepository.receipt decides
                                    // from the bitmap; a null detection result leaves the flag
                                    // false.
                                    containsEdges = filterRepository.receipt(bitmap);
                                }
                            }
                        } else {
                            if (!initialEdgeDetection.noEdgesFound) {
                                containsEdges = true;
                            } else {
                                containsEdges = filterRepository.receipt(bitmap);
                            }
                        }
                    } catch (Exception e) {
                        // Any detection or classification failure leaves containsEdges false, so
                        // the picture is reported as not a receipt.
                        Logger.e(TAG, e.toString());
                    }

                    try {
                        // captured image is blurry if its score is below half of the highest score seen
                        final double threshold = maxBlurrySeen.get() * 0.5;
                        bestPicture.blurry(bestPicture.blurScore() < threshold);
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                    }

                    bestPicture.receipt(containsEdges);

                    // The runnable reads bestPicture when it runs on the main thread, and reports
                    // onException if it is null.
                    handler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (bestPicture != null) {
                                        listener.onCaptured(bestPicture);
                                    } else {
                                        listener.onException(
                                                new Throwable(
                                                        "Unable to capture a comparable frame."));
                                    }
                                }
                            }
                    );
                }

            } catch (Exception | Error e) {
                // Failures here, Errors included, are reported to onException directly on the
                // calling thread, not through the handler.
                Logger.e(TAG, e.toString());
                if (listener != null) {
                    listener.onException(new Exception(e.toString()));
                }
            }
        } else {
            // otherwise enqueue the current frame on the view
            view.enqueue(result);
        }
    }
}
