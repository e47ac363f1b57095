/*
 * Tracks scan statistics: a frame count, an overall timer, and summed OCR timings that
 * averageOcrTime divides by the number of OCR starts.
 */
package com.microblink.internal.services.summary;

import com.microblink.StatsResults;

public final class SummaryStats implements StatsTimer {
    private int frameCount;
    private StatsResults stats;
    private long totalOcrTimings;
    private int ocrTimingCount;
    private StatsResults ocrTimer;

    public SummaryStats() {
        reset();
    }

    /**
     * Integer division truncates, so a total of 250 over 3 timings gives 83, and no timings gives
     * 0 instead of dividing by zero.
     */
    long averageOcrTime() {
        return (ocrTimingCount != 0 ? totalOcrTimings / ocrTimingCount : 0);
    }

    @Override
    public long duration() {
        return stats.duration();
    }

    public void endOcrTimer() {
        if (ocrTimer != null) {
            ocrTimer.end();
            totalOcrTimings += ocrTimer.duration();
        }
        // Cleared even when it was already null, so a second end adds nothing.
        ocrTimer = null;
    }

    int frameCount() {
        return frameCount;
    }

    public void incrementFrameCount() {
        ++frameCount;
    }

    public void reset() {
        frameCount = 0;
        stats = StatsResults.create();
        ocrTimingCount = 0;
        totalOcrTimings = 0;
    }

    @Override
    public void start() {
        stats.start();
    }

    /**
     * The count rises on every start, but time is added only in endOcrTimer, so a timing that was
     * started but never ended still enlarges the divisor.
     */
    public void startOcrTimer() {
        if (ocrTimer == null) {
            ocrTimer = new StatsResults();
        }

        ++ocrTimingCount;
        ocrTimer.start();
    }

    @Override
    public void stop() {
        stats.end();
    }

    @Override
    public String toString() {
        return "SummaryStats{" +
                "frameCount=" + frameCount +
                ", stats=" + stats +
                ", totalOcrTimings=" + totalOcrTimings +
                ", ocrTimingCount=" + ocrTimingCount +
                '}';
    }
}
