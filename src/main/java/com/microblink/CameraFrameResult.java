/*
 * Holds one processed frame. Blur score, orientation, stats, frame id and creation time are fixed
 * at construction, while the bitmap, the high-resolution bitmap and edge detection can be replaced
 * later. Timing is delegated to the StatsResults object, so start and stop calls change what
 * duration reports.
 */
package com.microblink;

import android.graphics.Bitmap;

import java.security.SecureRandom;

public final class CameraFrameResult implements BitmapResult {
    private final int blurScore;
    private final StatsResults stats;
    private final CameraOrientation orientation;

    /**
     * Milliseconds since the epoch, taken when the constructor runs.
     */
    private final long creationTimeStamp;
    private final long frameId;

    private Bitmap bitmap;
    private Bitmap frame1080p;

    private EdgeDetection edgeDetection;

    /**
     * Leaves edge detection and the high-resolution bitmap null.
     */
    public CameraFrameResult(int blurScore, Bitmap bitmap, CameraOrientation orientation, StatsResults stats, long frameId) {
        this(blurScore, bitmap, orientation, stats, frameId, null, null);
    }

    public CameraFrameResult(int blurScore, Bitmap bitmap, CameraOrientation orientation, StatsResults stats, long frameId, EdgeDetection edgeDetection, Bitmap frame1080p) {
        this.blurScore = blurScore;
        this.bitmap = bitmap;
        this.orientation = orientation;
        this.stats = stats;
        this.frameId = frameId;
        this.edgeDetection = edgeDetection;
        this.creationTimeStamp = System.currentTimeMillis();
        this.frame1080p = frame1080p;
    }

    /**
     * Used for results built from a bitmap alone: the blur score is -1 and the frame id is a
     * random long. A -1 score is below the results queue's default threshold of 70, so that queue
     * only admits such a result if it is a TakePictureResult.
     */
    public CameraFrameResult(Bitmap bitmap, CameraOrientation orientation) {
        this(-1, bitmap, orientation, StatsResults.create(), new SecureRandom().nextLong(), null, null);
    }

    @Override
    public Bitmap bitmap() {
        return bitmap;
    }

    public void bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int blurScore() {
        return blurScore;
    }

    @Override
    public long creationDateTime() {
        return creationTimeStamp;
    }

    @Override
    public long duration() {
        return stats.duration();
    }

    @Override
    public EdgeDetection edgeDetection() {
        return edgeDetection;
    }

    @Override
    public void edgeDetection(EdgeDetection edgeDetection) {
        this.edgeDetection = edgeDetection;
    }

    public Bitmap frame1080p() {
        return frame1080p;
    }

    /**
     * Returns this so the call can be chained.
     */
    public CameraFrameResult frame1080p(Bitmap frame1080p) {
        this.frame1080p = frame1080p;
        return this;
    }

    @Override
    public long frameId() {
        return frameId;
    }

    @Override
    public CameraOrientation orientation() {
        return orientation;
    }

    @Override
    public void start() {
        this.stats.start();
    }

    public StatsResults stats() {
        return stats;
    }

    @Override
    public void stop() {
        this.stats.end();
    }

    @Override
    public String toString() {
        return "CameraFrameResult{" +
                "creationTimeStamp=" + creationTimeStamp +
                ", blurScore=" + blurScore +
                ", stats=" + stats +
                ", frameId=" + frameId +
                ", orientation=" + orientation +
                ", bitmap=" + bitmap +
                ", frame1080p=" + frame1080p +
                ", edgeDetection=" + edgeDetection +
                '}';
    }
}
