/*
 * Wraps one camera frame as a capture result. Bitmap, blur score, orientation, duration, edge
 * detection and stats timing are forwarded to the frame. Receipt and blurry flags are added on
 * top; they start false and are set by the caller, and the creation time is read from the frame
 * once, in the constructor.
 */
package com.microblink;

import android.graphics.Bitmap;

import com.microblink.internal.Logger;

/** Result of a picture capture, wrapping the best camera frame with blurry and receipt flags. */
public final class TakePictureResult implements BitmapResult {

    private static final String TAG = "TakePictureResult";

    private final CameraFrameResult result;
    private long creationDateTime;
    private boolean receipt;
    private boolean blurry;

    public TakePictureResult(CameraFrameResult result) {
        this.result = result;
        // Read once here, so later calls return this stored value instead of asking the frame
        // again.
        this.creationDateTime = result.creationDateTime();
    }

    @Override
    public Bitmap bitmap() {
        return result.bitmap();
    }

    @Override
    public int blurScore() {
        return result.blurScore();
    }

    public void blurry(boolean blurry) {
        this.blurry = blurry;
    }

    public boolean blurry() {
        return blurry;
    }

    public CameraFrameResult cameraResults() {
        return result;
    }

    @Override
    public long creationDateTime() {
        return creationDateTime;
    }

    @Override
    public long duration() {
        return result.duration();
    }

    @Override
    public EdgeDetection edgeDetection() {
        return result != null ? result.edgeDetection() : null;
    }

    @Override
    public void edgeDetection(final EdgeDetection detection) {
        // The detection is stored on the wrapped frame, not on this object, and failures are only
        // logged.
        try {
            result.edgeDetection(detection);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    @Override
    public long frameId() {
        return result != null ? result.frameId() : System.nanoTime();
    }

    public Bitmap high() {
        // Uses the 1080p frame when one is attached and otherwise falls back to the regular
        // bitmap.
        return result.frame1080p() != null ? result.frame1080p() : result.bitmap();
    }

    @Override
    public CameraOrientation orientation() {
        return result.orientation();
    }

    public void receipt(boolean receipt) {
        this.receipt = receipt;
    }

    public boolean receipt() {
        return receipt;
    }

    @Override
    public void start() {
        // A missing stats object or any other failure when starting or stopping the timing is
        // logged, not thrown.
        try {
            result.stats().start();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    @Override
    public void stop() {
        try {
            result.stats().end();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    /**
     * Returns the string representation of this instance.
     *
     * @return the string representation of this instance.
     */
    @Override
    public String toString() {
        return "TakePictureResult{"
                + "result="
                + result
                + ", creationDateTime="
                + creationDateTime
                + ", receipt="
                + receipt
                + ", blurry="
                + blurry
                + '}';
    }
}
