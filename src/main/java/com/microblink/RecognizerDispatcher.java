/*
 * Feeds queued camera frames to the shared Recognizer one at a time and ends the scan session once
 * all pending work has settled. start registers the detector observers and opens dispatch, enqueue
 * adds frames and dispatches right away when allowed, and a state change to 2 pulls the next
 * frame. enqueue, dispatch, start, shutdown, cancel and both detector observers synchronize on one
 * static lock. The session ends through finishScanSession when isFinished holds, which is
 * re-checked by shutdown, by state changes to 2 and by each detector update.
 */
package com.microblink;

import android.content.Context;

import com.microblink.internal.Logger;
import com.microblink.internal.merchant.MerchantDetector;
import com.microblink.internal.services.summary.SummaryStats;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A dispatcher to queue up a list of recognition items for processing.
 */
public class RecognizerDispatcher implements RecognizeDataCallback, Cancelable {

    private static final String TAG = "RecognizerDispatcher";

    /**
     * Static, so every dispatcher instance shares this one monitor; enqueue holds it while calling
     * dispatch, which re-enters it.
     */
    private static final Object lock = new Object();

    private final OnCompleteListener<BitmapResult> listener;
    private final RecognizerCallback callback;
    private CameraFrameQueue<BitmapResult> queue;
    private final DispatcherOptions options;
    private final MerchantDetector merchantDetector;
    private final ProductDetector productDetector;
    private final Context context;

    private AtomicBoolean isShutdown = new AtomicBoolean(false);
    private AtomicBoolean isStarted = new AtomicBoolean(false);
    private AtomicBoolean isCancelled = new AtomicBoolean(false);
    /**
     * Set by start and whenever dispatch finds the queue empty, so the next enqueue dispatches at
     * once; before start it is false and enqueue only stores frames.
     */
    private AtomicBoolean shouldDequeueFrame = new AtomicBoolean(false);

    private SummaryStats summaryStats = new SummaryStats();

    // current process state code as reported through onProcessStateChanged
    private int status = 0;
    /**
     * Last states reported by the detectors; isFinished compares them with each detector's
     * lookup-completed value.
     */
    private AtomicInteger merchantDetectorState = new AtomicInteger();
    private AtomicInteger productDetectorState = new AtomicInteger();

    /**
     * Detector updates are recorded under the lock and may close the session, so it finishes
     * whichever of shutdown, idle recognizer or detector completion arrives last.
     */
    private ProductDetector.Listener productObserver = new ProductDetector.Listener() {
        @Override
        public void onStateChange(int state) {
            synchronized (lock) {
                productDetectorState.set(state);
                if (isFinished()) finishScanSession();
            }
        }
    };

    private MerchantDetector.DetectorStateObserver merchantObserver = new MerchantDetector.DetectorStateObserver() {
        @Override
        public void onStateChange(int state) {
            synchronized (lock) {
                merchantDetectorState.set(state);
                if (isFinished()) finishScanSession();
            }
        }
    };

    RecognizerDispatcher(
            Context context,
            DispatcherOptions options,
            RecognizerCallback callback,
            MerchantDetector merchantDetector,
            ProductDetector productDetector,
            OnCompleteListener<BitmapResult> listener) {
        // capture the options and callback
        this.context = context.getApplicationContext();
        this.options = options;
        this.callback = callback;
        this.listener = listener;
        this.merchantDetector = merchantDetector;
        this.productDetector = productDetector;
        this.queue = options.queue();
    }


    /**
     * Used internally to dispatch frames to a recognizer.
     * <p>
     * This method is synchronized against {@link #lock}.
     */
    private void dispatch() {
        synchronized (lock) {
            try {
                if (!isCancelled.get()) {
                    if (!queue.isEmpty()) {
                        summaryStats.incrementFrameCount();
                        BitmapResult frame = queue.dequeue();
                        // Clearing the flag means only one frame is with the recognizer at a time;
                        // it is set again only when a dispatch finds the queue empty.
                        shouldDequeueFrame.set(false);
                        // The listener gets the frame before recognition starts, and state 1 marks
                        // the recognizer busy, so isFinished fails and processingFrame returns
                        // true.
                        listener.onComplete(frame);
                        onProcessStateChanged(1);
                        // create the ocr recognizer, on device or remote
                        OcrRecognizer ocr = OcrRecognizerFactory.create(context, ReceiptSdk.onDeviceOcr() ? 1 : 0);
                        // recognize the dequeued frame
                        Recognizer.getInstance().recognize(
                                frame,
                                new RecognizerOptions(ocr)
                                        .walmartOcr(options.walmartOcr())
                                        .async(options.async()),
                                this);
                    } else {
                        // Nothing to send, so the next enqueue dispatches straight away instead of
                        // waiting for state 2.
                        shouldDequeueFrame.set(true);
                    }
                } else {
                    // After cancel, frames still in the queue are dropped rather than recognized.
                    queue.clear();
                }
            } catch (Exception e) {
                // Dispatch failures take the same path as recognizer errors, which resets the
                // state to 2 and tries the next frame.
                onRecognizerException(new RecognizerException(e));
            }
        }
    }

    private void finishScanSession() {
        // Moving to status 7 first makes isFinished fail and later state updates be ignored, which
        // blocks a second finish; after cancel the status is not updated.
        onProcessStateChanged(7);
        if (productDetector != null) {
            productDetector.unObserve(productObserver);
        }
        if (merchantDetector != null) {
            merchantDetector.unObserve(merchantObserver);
        }
        Recognizer.getInstance().finishScan(summaryStats, status, callback);
    }

    /**
     * The session finishes only when the dispatcher is shut down, the status is idle (2 or 0), the
     * queue is empty and each detector that is present reports its lookups completed.
     */
    private boolean isFinished() {
        // Status 0 means no frame was ever dispatched, so shutting down an unused dispatcher with
        // an empty queue and no detectors finishes at once.
        return isShutdown()
                && (status == 2 || status == 0)
                && queue.isEmpty()
                && (merchantDetector == null || merchantDetectorState.get() == MerchantDetector.DETECTOR_LOOKUP_COMPLETED)
                && (productDetector == null || productDetectorState.get() == ProductDetector.LOOKUP_COMPLETED);
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            // There is no reset of this flag: later state changes are ignored, and enqueue still
            // accepts frames but dispatch discards them.
            isCancelled.set(true);
            queue.clear();
            if (merchantDetector != null) {
                merchantDetector.unObserve(merchantObserver);
            }
            if (productDetector != null) {
                productDetector.unObserve(productObserver);
            }
        }
    }

    /**
     * Enqueues {@code BitmapResult}s to be processed by the recognizer.
     *
     * @param items recognizable items
     */
    public void enqueue(BitmapResult... items) {
        // Example: after start, enqueueing A and B dispatches A at once and clears the flag, so B
        // waits until a state change to 2 dispatches again.
        synchronized (lock) {
            if (isShutdown.get()) {
                throw new IllegalStateException("Cannot enqueue frames once dispatcher is shut down");
            }
            for (BitmapResult item : items) {
                // enqueue each item
                queue.enqueue(item);
                if (shouldDequeueFrame.get()) {
                    dispatch();
                }
            }
        }
    }

    public boolean isShutdown() {
        return this.isShutdown.get();
    }

    @Override
    public void onBlurScoreChange(int blurScore) {
        // The score goes only to the queue; this class keeps no copy.
        queue.blurScore(blurScore);
    }

    @Override
    public void onProcessStateChanged(int status) {
        // Once cancelled, no state is recorded, so status 7 is never reached through this method.
        if (isCancelled.get()) {
            Logger.w(TAG, "Scanning has been cancelled");
            return;
        }
        if (this.status == 7) {
            Logger.w(TAG, "on process state change is already finishing!");
            return;
        }
        // Codes used here: 1 on dispatch, 2 when idle, 4 and 5 start and end the OCR timer, 7 when
        // finished.
        this.status = status;
        if (status == 4) {
            summaryStats.startOcrTimer();
        }
        if (status == 5) {
            summaryStats.endOcrTimer();
        }
        // State 2 means the recognizer is free, so the next frame is pulled and, if none remain
        // after shutdown, the session ends; nothing is dispatched while the Recognizer is not
        // initialized.
        if (status == 2 && Recognizer.getInstance().initialized()) {
            dispatch();
            if (isFinished()) finishScanSession();
        }
    }

    @Override
    public void onRecognizerException(RecognizerException e) {
        Logger.e(TAG, e.toString());
        summaryStats.stop();
        onProcessStateChanged(2);
        // only send errors if the dispatcher is shutdown
        if (isShutdown.get() && callback != null) {
            callback.onRecognizerException(e);

        }
    }

    @Override
    public void onRecognizerResult(RecognizerResult results) {
        // Each result is forwarded as it arrives; with no callback it is dropped.
        if (callback != null) {
            callback.onRecognizerResultsChanged(results);
        }
    }

    public boolean processingFrame() {
        synchronized (lock) {
            // Any status other than 2 counts as processing, including the initial 0 before any
            // frame is dispatched.
            return status != 2 || !queue.isEmpty();
        }
    }

    /**
     * Call to shutdown the dispatcher
     * and finish the scan session once
     * the dispatcher is done processing.
     */
    public void shutdown() {
        synchronized (lock) {
            // set the shutdown flag
            isShutdown.set(true);
            // If work is still pending, the session finishes later from onProcessStateChanged or a
            // detector callback.
            if (isFinished()) finishScanSession();
        }
    }

    /**
     * Used to start the recognition dispatching
     * of items on the queue.
     * <p>
     * Subsequent calls have no effect.
     */
    public void start() {
        synchronized (lock) {
            if (!isStarted.get()) {
                // Detectors are observed and stats started before dispatch is allowed, so no early
                // state update is missed.
                if (merchantDetector != null) {
                    merchantDetector.observeStateChange(merchantObserver);
                }
                if (productDetector != null) {
                    productDetector.addObserver(productObserver);
                }
                summaryStats.start();
                isStarted.set(true);
                shouldDequeueFrame.set(true);
            }
        }
    }

    public int state() {
        synchronized (lock) {
            return status;
        }
    }
}
