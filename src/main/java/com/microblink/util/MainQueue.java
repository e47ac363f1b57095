/*
 * Posts jobs, immediately or after a delay, to a Handler bound to the looper of the thread that
 * created this object. The shutdown methods do nothing.
 */
package com.microblink.util;

import android.os.Handler;

public class MainQueue implements IProcessingQueue {

    private Handler mHandler = new Handler();

    @Override
    public void postShutdownJob() {
        // no op
    }

    @Override
    public void waitForShutdown(long timeMs) {
        // no op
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
