/*
 * Camera view that connects captured frames to receipt recognition. initialize(ScanOptions) sets
 * up the Recognizer singleton and builds a RecognizerDispatcher, which receives frames from
 * onCameraFrameResults and reports back through callbacks. Those callbacks, plus this view's own
 * RecognizeDataCallback methods, are re-posted to the UI thread for the optional
 * CameraRecognizerCallback. confirmPicture, finishedScanning, preliminaryResults and takePicture
 * throw IllegalStateException until initialize has succeeded. A static lock serializes frame
 * enqueueing, finishing and termination, and destroy cancels the dispatcher and terminates the
 * singleton.
 */
package com.microblink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.microblink.internal.Bitmaps;
import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.Validate;
import com.microblink.view.CameraEventsListener;

import java.io.File;
import java.util.Objects;

/**
 * The view is its own camera data listener and is passed as the last constructor argument of the
 * dispatcher, so runner results come back through the RecognizeDataCallback methods below.
 */
public final class RecognizerView extends RecognizerCameraView implements CameraDataListener, RecognizeDataCallback, OnCompleteListener<BitmapResult> {

    private static final String TAG = "RecognizerView";
    /**
     * Static, so the lock is shared by every RecognizerView instance, not held per view.
     */
    private static final Object lock = new Object();
    @Nullable
    private ScanOptions scanOptions = null;
    @Nullable
    private RecognizerDispatcher dispatcher;
    @Nullable
    private FrameUploadRepository frameRepository = null;
    /**
     * Makes finishedScanning act only once. A dispatcher exception resets it, so scanning can be
     * finished again after a failure.
     */
    private boolean finishing = false;
    @Nullable
    private CameraRecognizerCallback callback;

    /**
     * The only camera events listener this view accepts. It stops focus requests during autofocus,
     * starts the dispatcher when preview starts, and forwards permission and preview events on the
     * UI thread.
     */
    private SimpleCameraEvents simpleCameraEvents = new SimpleCameraEvents() {
        @Override
        public void onAutofocusStarted(Rect[] regions) {
            super.onAutofocusStarted(regions);
            canFocusCamera(false);
        }

        @Override
        public void onAutofocusStopped(Rect[] regions) {
            super.onAutofocusStopped(regions);
            canFocusCamera(true);
        }

        @Override
        public void onCameraPermissionDenied() {
            super.onCameraPermissionDenied();

            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if(callback != null) {
                        callback.onPermissionDenied();
                    }
                }
            });
        }

        @Override
        public void onCameraPreviewStarted() {
            super.onCameraPreviewStarted();
            // The dispatcher exists only after initialize, so a preview that starts earlier does
            // not start dispatching.
            if (dispatcher != null) {
                dispatcher.start();
            }

            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if(callback != null) {
                        callback.onPreviewStarted();
                    }
                }
            });
        }

        @Override
        public void onCameraPreviewStopped() {
            super.onCameraPreviewStopped();
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onPreviewStopped();
                    }
                }
            });
        }
    };

    public RecognizerView(Context context) {
        this(context, null);
    }

    public RecognizerView(Context context, AttributeSet attrs) {
        super(context, attrs);

                // Both listeners are registered before the camera options are applied.
                // cameraEventsListener accepts only simpleCameraEvents, so this call always passes
                // its check.
                cameraDataListener(this);

                cameraEventsListener(simpleCameraEvents);

                                // Camera settings come from CameraOptions defaults and are fixed
                                // at construction.
                                CameraOptions cameraOptions = CameraOptions.create();

                setVideoResolutionPreset(cameraOptions.videoResolutionPreset());

        setAspectMode(cameraOptions.aspectMode());

                setOptimizeCameraForNearScan(cameraOptions.optimizeCameraForNearScan());
    }

    private void checkIfInitialized() {
        if(scanOptions == null) {
            throw new IllegalStateException("The recognizer has not been initialized with options, make sure to call Recognizer.getInstance().initialize() first. ( Scan options is null )");
        }
    }

    private String receiptId() {
        return Recognizer.getInstance().receiptId();
    }

    public void cameraEventsListener(@Nullable CameraEventsListener listener) {
        // Any listener other than the internal one throws, so callers cannot replace the event
        // handling that drives the dispatcher and callbacks.
        if(!Utility.areObjectsEqual(listener, simpleCameraEvents)){
            throw new IllegalArgumentException("camera event listener is implicitly set.");
        }
        super.setCameraEventsListener(listener);
    }

    public void confirmPicture(@NonNull BitmapResult bitmapResult) {
        checkIfInitialized();
        try {
            final Bitmap bitmap;

            // Explicit pictures are saved from their high() image, while other results use their
            // plain bitmap.
            if (bitmapResult instanceof TakePictureResult) {
                bitmap = Bitmaps.copy(((TakePictureResult) bitmapResult).high(), false);
            } else {
                bitmap = Bitmaps.copy(bitmapResult.bitmap(), true);
            }

            // The repository is created lazily on first confirm and reused afterwards.
            if (frameRepository == null) {
                frameRepository = new FrameUploadRepository(getContext());
            }

            // Storing frames is asynchronous: a null file or a failed task is reported as
            // onException, and a stored file as onConfirmPicture.
            if (scanOptions != null && scanOptions.storeFrames()) {
                try {
                    frameRepository.capture(scanOptions, bitmap, receiptId(), bitmapResult.blurScore())
                            .addOnSuccessListener(new OnSuccessListener<File>() {
                                @Override
                                public void onSuccess(File file) {
                                    if (file == null) {
                                        if (callback != null) {
                                            callback.onException(new Throwable("Unable to confirm picture!"));
                                        }
                                        return;
                                    }

                                    if (callback != null) {
                                                                                                                        callback.onConfirmPicture(file);
                                    }
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Logger.e(TAG, e.toString());
                                    if (callback != null) {
                                        callback.onException(e);
                                    }
                                }
                            });
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                    if (callback != null) {
                        callback.onException(e);
                    }
                }
            }

            // The picture is always written through captureToInternal, whether or not storeFrames
            // is set.
            frameRepository.captureToInternal(bitmap, receiptId(), bitmapResult.blurScore());
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            if (callback != null) {
                callback.onException(e);
            }
        }
    }

    @Override
    public void destroy() {
        // The camera is torn down first. Errors from terminate are only logged, so destroy never
        // throws them.
        super.destroy();
        try {
            terminate();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    @SuppressWarnings("unused")
    public void finishedScanning() {
        synchronized (lock) {
            if (!finishing) {
                // Checked only on the first call; once finishing is true, later calls do nothing
                // even if the view was never initialized.
                checkIfInitialized();

                finishing = true;

                if (dispatcher != null) {
                    dispatcher.shutdown();
                }

                stopDispatchingFrames();
            }
        }
    }

    public void initialize(@NonNull ScanOptions options) {
        Validate.sdkInitialized();

        // Assigned before the singleton is initialized, so the failure path below must null it
        // again.
        scanOptions = Objects.requireNonNull(options);
        try {
            Recognizer.getInstance().initialize(scanOptions);

            if (options.detectEdges()) {
                // The edge processor is taken from the singleton only when edge detection is
                // requested.
                edgeDetection = Recognizer.getInstance().edgeDetection();
            }

            // Each forwarding callback checks callback both before posting and inside the posted
            // runnable, because it may be cleared before the UI thread runs.
            dispatcher = new RecognizerDispatcher(getContext(), new DispatcherOptions(1).async(true), new RecognizerCallback() {
                @Override
                public void onRecognizerDone(final ScanResults results, final Media media) {
                    if (callback != null) {
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onRecognizerDone(results, media);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onRecognizerException(final Throwable throwable) {
                    // Resetting finishing lets finishedScanning run again after the dispatcher
                    // fails.
                    finishing = false;

                    if (callback != null) {
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onRecognizerException(throwable);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onRecognizerResultsChanged(final RecognizerResult result) {
                    if(callback != null) {
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if(callback != null) {
                                    callback.onRecognizerResultsChanged(result);
                                }
                            }
                        });
                    }
                }
            }, Recognizer.getInstance().merchantDetector(), Recognizer.getInstance().detector(), this);
        } catch (InvalidLicenceException | RecognizerException e) {
            // On a licence or recognizer failure, the dispatcher and singleton are torn down and
            // options cleared before rethrowing, so the view returns to its uninitialized state.
            Logger.e(TAG, e.toString());
            terminate();
            scanOptions = null;
            throw e;
        }
    }

    @Override
    public void onBlurScoreChange(int score) {

    }

    @Override
    public void onCameraFrameException(final Exception e) {
        Logger.e(TAG, e.toString());
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onException(e);
                }
            }
        });
    }

    @Override
    public void onCameraFrameResults(@NonNull BitmapResult bitmapResult) {
        // Frames are enqueued only while a dispatcher exists and is not shut down. Only explicit
        // pictures, or every frame when on-device OCR with continuous frames is enabled, get
        // through; other frames are dropped.
        synchronized (lock) {
            if (dispatcher != null && !dispatcher.isShutdown()) {
                if ((ReceiptSdk.onDeviceOcr() && ReceiptSdk.continuousFrames()) || bitmapResult instanceof TakePictureResult) {
                    dispatcher.enqueue(bitmapResult);
                }
            }
        }
    }

    @Override
    public void onComplete(@NonNull final BitmapResult bitmapResult) {
        if(callback != null) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if(callback != null) {
                        callback.onRecognizerResultsChanged(bitmapResult);
                    }
                }
            });
        }
    }

    @Override
    public void onEdgeDetectionResults(@NonNull EdgeDetectionResult result) {
        // Edge detection results take the same UI-thread path as other recognizer results.
        onRecognizerResult(result);
    }

    @Override
    public void onProcessStateChanged(int newState) {

    }

    @Override
    public void onRecognizerException(@NonNull RecognizerException e) {
        Logger.e(TAG, e.toString());
    }

    @Override
    public void onRecognizerResult(@NonNull final RecognizerResult result) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if(callback != null) {
                    callback.onRecognizerResultsChanged(result);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public void preliminaryResults() {
        checkIfInitialized();

        if (dispatcher != null) {
            // Asking for results after finishedScanning has shut the dispatcher throws instead of
            // returning stale state.
            if (dispatcher.isShutdown()) {
                throw new IllegalStateException("Recognizer is already shutdown!");
            }
        }

        Recognizer.getInstance().preliminaryResults(getContext(), dispatcher.state(), new SimpleRecognizerCallback() {
            @Override
            public void onRecognizerResultsChanged(RecognizerResult result) {
                super.onRecognizerResultsChanged(result);

                if (result instanceof PreliminaryResult) {
                    final PreliminaryResult preliminaryResult = (PreliminaryResult) result;
                    try {
                        // The processing flag is read when the preliminary result arrives, not
                        // when it was requested, so it reflects whether a frame is being processed
                        // at that moment.
                        final boolean processingFrame = dispatcher != null && dispatcher.processingFrame();
                        preliminaryResult.processing(processingFrame);
                        RecognizerView.this.onRecognizerResult(preliminaryResult);
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                    }
                }
            }
        });
    }

    public void recognizerCallback(@Nullable CameraRecognizerCallback callback) {
        this.callback = callback;
    }

    @Override
    boolean shouldRunEdgeDetection() {
        final EdgeDetectionProcessor edgeDetection = Recognizer.getInstance().edgeDetection();
        return scanOptions != null && scanOptions.detectEdges() && edgeDetection != null && !edgeDetection.aboveThresholdCountAtLimit() && edgeDetection.isNthFrame();
    }

    public void takePicture(@NonNull CameraCaptureListener listener) {
        checkIfInitialized();

        // Requires initialize first; the interceptor is given this view and the caller's listener.
        interceptor(new TakePictureInterceptor(this, listener));
    }

    void terminate() {
        // Holding the lock keeps termination from overlapping with frame enqueueing or
        // finishedScanning.
        synchronized (lock) {
            if (dispatcher != null) {
                dispatcher.cancel();
            }

            Recognizer.getInstance().terminate();
        }
    }
}
