package com.microblink.internal.services.summary;

/**
 * Measures the time between {@link #start()} and {@link #stop()}.
 */
public interface StatsTimer {

    void start();

    /**
     * Ends the span that duration() reports.
     */
    void stop();

    /**
     * @return the measured time in milliseconds
     */
    long duration();
}
