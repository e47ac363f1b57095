/*
 * Keeps at most one frame result for a consumer to take: the sharpest one seen whose blur score
 * meets a threshold. The public class only forwards each call to one of two nested
 * implementations, picked at construction by SDK level. Both apply the same admission rule and
 * guard their collection with a private lock, so the check-then-replace steps run as one unit.
 * Both also hold the threshold in an AtomicInteger that starts at 70.
 */
package com.microblink;

import android.annotation.TargetApi;
import android.os.Build;

import com.microblink.internal.Logger;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

final class CameraFrameResultsQueue implements CameraFrameQueue<BitmapResult> {

    /**
     * With this cap of 1, enqueue can add to a non-empty queue only by replacing its last entry,
     * so the size never exceeds one.
     */
    private static final int MAX_QUEUE_CAPACITY = 1;
    private CameraFrameQueue<BitmapResult> queue;

    CameraFrameResultsQueue() {
        // ConcurrentLinkedDeque exists from API 21 (Lollipop). Older devices get the queue-based
        // version, which has to find its last element by iteration.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            queue = new ConcurrentCameraFrameLinkedDeque();
        } else {
            queue = new ConcurrentCameraFrameLinkedQueue();
        }
    }

    @Override
    public int blurScore() {
        return queue.blurScore();
    }

    @Override
    public void blurScore(int blurScore) {
        queue.blurScore(blurScore);
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public BitmapResult dequeue() {
        return queue.dequeue();
    }

    @Override
    public void enqueue(BitmapResult cameraFrameResult) {
        queue.enqueue(cameraFrameResult);
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public int size() {
        return queue.size();
    }

    @Override
    public String toString() {
        return "CameraFrameResultsQueue{" +
                "queue=" + queue +
                '}';
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static final class ConcurrentCameraFrameLinkedDeque implements CameraFrameQueue<BitmapResult> {

        private ConcurrentLinkedDeque<BitmapResult> queue;
        private AtomicInteger atomicBlurScore;
        private final Object lock;

        {
            queue = new ConcurrentLinkedDeque<>();
            // Default threshold; results scoring below it are dropped unless they are
            // TakePictureResult instances.
            atomicBlurScore = new AtomicInteger(70);
            lock = new Object();
        }

        @Override
        public int blurScore() {
            return atomicBlurScore.get();
        }

        @Override
        public void blurScore(int blurScore) {
            atomicBlurScore.set(blurScore);
        }

        @Override
        public void clear() {
            synchronized (lock) {
                queue.clear();
            }
        }

        @Override
        public BitmapResult dequeue() {
            BitmapResult bitmapResult = null;
            // Returns null rather than throwing when empty. The emptiness check and the removal
            // share the lock, so another thread cannot empty the queue in between.
            synchronized (lock) {
                if (!queue.isEmpty()) {
                    bitmapResult = queue.remove();
                }
            }
            return bitmapResult;
        }

        @Override
        public void enqueue(BitmapResult cameraFrameResult) {
            synchronized (lock) {
                try {
                    int cameraBlurScore = cameraFrameResult.blurScore();
                    // Admission example with threshold 70. An empty queue takes a 75, and a later
                    // 80 replaces it. A 78 is dropped, and so is another 80, because replacement
                    // needs a strictly higher score. A 60 is dropped. A TakePictureResult bypasses
                    // the threshold, but when the queue already holds a result it still replaces
                    // it only with a strictly higher score.
                    if (cameraBlurScore >= blurScore() || cameraFrameResult instanceof TakePictureResult) {
                        if (!queue.isEmpty()) {
                            BitmapResult lastCameraFrameResult = queue.getLast();
                            if (null != lastCameraFrameResult && cameraBlurScore > lastCameraFrameResult.blurScore()) {
                                queue.removeLast();
                                queue.add(cameraFrameResult);
                            } else if (queue.size() < MAX_QUEUE_CAPACITY) {
                                queue.add(cameraFrameResult);
                            }
                        } else {
                            queue.add(cameraFrameResult);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a null result failing on blurScore(), is logged and
                    // the result is dropped instead of reaching the caller.
                    Logger.e(this, e.toString());
                }
            }
        }

        @Override
        public boolean isEmpty() {
            synchronized (lock) {
                return queue.isEmpty();
            }
        }

        @Override
        public int size() {
            synchronized (lock) {
                return queue.size();
            }
        }
    }

    private static final class ConcurrentCameraFrameLinkedQueue implements CameraFrameQueue<BitmapResult> {

        private ConcurrentLinkedQueue<BitmapResult> queue;
        private AtomicInteger blurScore;
        private final Object lock;

        {
            queue = new ConcurrentLinkedQueue<>();
            blurScore = new AtomicInteger(70);
            lock = new Object();
        }

        /**
         * Walks the whole queue because ConcurrentLinkedQueue has no tail accessor; returns null
         * for an empty queue.
         */
        private BitmapResult getLast() {
            Iterator<BitmapResult> iterator = queue.iterator();
            BitmapResult lastResult = null;
            while (iterator.hasNext()) {
                lastResult = iterator.next();
            }

            return lastResult;
        }

        @Override
        public int blurScore() {
            return blurScore.get();
        }

        @Override
        public void blurScore(int blurScore) {
            this.blurScore.set(blurScore);
        }

        @Override
        public void clear() {
            synchronized (lock) {
                queue.clear();
            }
        }

        @Override
        public BitmapResult dequeue() {
            BitmapResult bitmapResult = null;
            synchronized (lock) {
                if (!queue.isEmpty()) {
                    bitmapResult = queue.remove();
                }
            }
            return bitmapResult;
        }

        @Override
        public void enqueue(BitmapResult cameraFrameResult) {
            synchronized (lock) {
                try {
                    int cameraBlurScore = cameraFrameResult.blurScore();
                    if (cameraBlurScore >= blurScore() || cameraFrameResult instanceof TakePictureResult) {
                        if (!queue.isEmpty()) {
                            BitmapResult lastCameraFrameResult = getLast();
                            if (null != lastCameraFrameResult && cameraBlurScore > lastCameraFrameResult.blurScore()) {
                                // remove(Object) drops the first equal element; with at most one
                                // entry, that is also the last.
                                queue.remove(lastCameraFrameResult);
                                queue.add(cameraFrameResult);
                            } else if (queue.size() < MAX_QUEUE_CAPACITY) {
                                queue.add(cameraFrameResult);
                            }
                        } else {
                            queue.add(cameraFrameResult);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(this, e.toString());
                }
            }
        }

        @Override
        public boolean isEmpty() {
            synchronized (lock) {
                return queue.isEmpty();
            }
        }

        @Override
        public int size() {
            synchronized (lock) {
                return queue.size();
            }
        }
    }
}
