package com.microblink.util;

import android.os.Handler;

/**
 * Interface that represents the processing queue.
 */
public interface IProcessingQueue {

    /**
     * Shutdowns the serial processing queue.
     */
    void postShutdownJob();

    /**
     * Waits for shutdown of the serial processing queue.
     */
    void waitForShutdown(long timeMs);

    /**
     * Posts given job in this serial processing queue.
     *
     * @param job Job to post.
     */
    void postJob(final Runnable job);

    /**
     * Posts given job in this serial processing queue after given delay.
     *
     * @param job     Job to post.
     * @param delayMs Delay in milliseconds.
     */
    void postJobDelayed(final Runnable job, long delayMs);

    /**
     * Exposes the Handler so callers can cancel or post jobs directly.
     */
    Handler getHandler();

}
