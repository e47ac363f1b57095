/*
 * Runs jobs one at a time, in order, on a HandlerThread. start launches the thread and binds a
 * Handler to its looper; postShutdownJob ends the looper; waitForShutdown blocks until the thread
 * ends or the time runs out.
 */
package com.microblink.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Serial queue that runs its jobs on its own thread; {@link #start()} must be called before jobs
 * are posted.
 */
public class ProcessingQueue implements IProcessingQueue {

    private final HandlerThread mThread;
    private Handler mHandler;

    public ProcessingQueue(String name) {
        mThread = new HandlerThread(name);
    }

    public void start() {
        mThread.start();
        // getLooper blocks until the new thread has made its looper, so the Handler is bound to a
        // live looper.
        mHandler = new Handler(mThread.getLooper());
    }

    @Override
    public void postShutdownJob() {
        // quitSafely runs the messages already due and drops delayed ones whose time has not come.
        mThread.quitSafely();
    }

    @Override
    public void waitForShutdown(long timeMs) {
        try {
            mThread.join(timeMs);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void postJob(Runnable job) {
        mHandler.post(job);
    }

    @Override
    public void postJobDelayed(Runnable job, long delayMs) {
        mHandler.postDelayed(job, delayMs);
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }
}
