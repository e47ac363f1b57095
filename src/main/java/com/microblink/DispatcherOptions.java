package com.microblink;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Chooses which CameraFrameQueue the dispatcher gets, plus the async and Walmart OCR flags. Both
 * flags start false.
 */
final class DispatcherOptions {

    /**
     * Defines the type of {@link CameraFrameQueue} to be used.
     */
    @IntDef({BITMAP_QUEUE, CONTINUOUS_FRAME_QUEUE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Use to create a queue for concatenating consecutive frames for receipt concatenation.
     */
    static final int BITMAP_QUEUE = 0;

    /**
     * Use to create a queue to collect results for a sequence of received frames.
     */
    static final int CONTINUOUS_FRAME_QUEUE = 1;

    /**
     * Restricted to BITMAP_QUEUE or CONTINUOUS_FRAME_QUEUE; any other int passes construction but
     * fails in queue().
     */
    @Type
    private int type;
    private boolean async = false;
    private boolean walmartOcr = false;

    /**
     * Creates default DispatcherOptions with type, walmartOcr false and sync.
     *
     * @param type type of queue.
     */
    public DispatcherOptions(@DispatcherOptions.Type int type) {
        this.type = type;
    }

    /**
     * Sets this DispatcherOptions async.
     *
     * @param async target async status of this DispatcherOptions.
     */
    public DispatcherOptions async(boolean async) {
        this.async = async;
        return this;
    }

    /**
     * Returns true if this DispatcherOptions is async otherwise returns false.
     *
     * @return true if this DispatcherOptions is async otherwise returns false.
     */
    public boolean async() {
        return async;
    }

    /**
     * Creates {@link CameraFrameQueue} based on provided type that can be found inside DispatcherOptions
     *
     * @return {@link CameraFrameQueue} based on provided type that can be found inside DispatcherOptions
     */
    public CameraFrameQueue<BitmapResult> queue() {
        // Returns a fresh queue on every call, so callers should keep the instance rather than
        // call again.
        switch (type) {
            case BITMAP_QUEUE:
                return new BitmapQueue();
            case CONTINUOUS_FRAME_QUEUE:
                return new CameraFrameResultsQueue();
            default:
                // Reached only when the constructor got a value outside the Type set.
                throw new IllegalArgumentException("Type not recognized");
        }
    }

    @Override
    public String toString() {
        return "DispatcherOptions{" +
                "type=" + type +
                ", async=" + async +
                ", walmartOcr=" + walmartOcr +
                '}';
    }

    /**
     * Sets this DispatcherOptions for WalmartOCR scanning.
     *
     * @param walmartOcr target WalmartOCR status of this DispatcherOptions.
     */
    public DispatcherOptions walmartOcr(boolean walmartOcr) {
        this.walmartOcr = walmartOcr;
        return this;
    }

    /**
     * Returns if this DispatcherOptions is set for WalmartOCR scanning.
     *
     * @return if this DispatcherOptions is targeted for WalmartOCR scanning.
     */
    public boolean walmartOcr() {
        return walmartOcr;
    }
}
