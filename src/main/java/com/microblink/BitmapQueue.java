/*
 * Wraps a thread-safe queue of captured frames and forwards every call to an inner queue. The
 * backing store is picked once per instance by API level: a ConcurrentLinkedDeque on Lollipop and
 * later, or a ConcurrentLinkedQueue before that. Both inner kinds add at the tail and take from
 * the head, so frames leave in the order they arrived.
 */
package com.microblink;

import android.os.Build;

import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BitmapQueue implements CameraFrameQueue<BitmapResult> {

    private CameraFrameQueue<BitmapResult> queue = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ? new BitmapLinkedDeque()
            : new BitmapLinkedQueue();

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
    public void enqueue(BitmapResult bitmapResult) {
        queue.enqueue(bitmapResult);
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public int size() {
        return queue.size();
    }

    private static class BitmapLinkedDeque implements CameraFrameQueue<BitmapResult> {

        private ConcurrentLinkedDeque<BitmapResult> queue = new ConcurrentLinkedDeque<>();

        /**
         * Blur score is not stored: the setter drops its argument and the getter returns 0, in
         * both inner queues.
         */
        @Override
        public void blurScore(int blurScore) {

        }

        @Override
        public int blurScore() {
            return 0;
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public BitmapResult dequeue() {
            // pop throws NoSuchElementException on an empty deque, so check isEmpty before
            // dequeuing.
            return queue.pop();
        }

        @Override
        public void enqueue(BitmapResult bitmapResult) {
            // add throws NullPointerException for a null frame.
            queue.add(bitmapResult);
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public int size() {
            // size walks the whole list, so its cost grows with the number of frames, and it may
            // be off while other threads change the queue.
            return queue.size();
        }
    }

    private static class BitmapLinkedQueue implements CameraFrameQueue<BitmapResult> {

        private ConcurrentLinkedQueue<BitmapResult> queue = new ConcurrentLinkedQueue<>();

        @Override
        public void blurScore(int blurScore) {

        }

        @Override
        public int blurScore() {
            return 0;
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public BitmapResult dequeue() {
            // remove throws NoSuchElementException when the queue is empty.
            return queue.remove();
        }

        @Override
        public void enqueue(BitmapResult camera) {
            queue.add(camera);
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public int size() {
            return queue.size();
        }
    }
}
