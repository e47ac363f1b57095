package com.microblink;

import android.graphics.Bitmap;

/**
 * Result of the Edge Detection process.
 */
public final class EdgesResult implements RecognizerResult {

    private final Bitmap bitmap;
    private final EdgeDetection detection;
    private final StatsResults statsResults;

    /**
     * Instantiates {@link EdgesResult}.
     *
     * @param bitmap     bitmap used in processing.
     * @param detection  detection result.
     * @param statsValue statistics of the processing.
     */
    public EdgesResult(Bitmap bitmap, EdgeDetection detection, StatsResults statsValue) {
        this.bitmap = bitmap;
        this.detection = detection;
        this.statsResults = statsValue;
    }

    /**
     * The bitmap resulting from Edge Detection process.
     *
     * @return bitmap resulting from Edge Detection process.
     */
    public Bitmap bitmap() {
        return bitmap;
    }

    /**
     * Detection result.
     *
     * @return the result of the Edge Detection process.
     * @see EdgeDetection
     */
    public EdgeDetection detection() {
        return detection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EdgesResult that = (EdgesResult) o;

        // Bitmap and EdgeDetection do not override equals in the shown code, so this compares by
        // identity unless the same instances are shared.
        if (bitmap != null ? !bitmap.equals(that.bitmap) : that.bitmap != null) return false;
        if (detection != null ? !detection.equals(that.detection) : that.detection != null)
            return false;
        return statsResults != null ? statsResults.equals(that.statsResults) : that.statsResults == null;

    }

    @Override
    public int hashCode() {
        // Hash uses the same three fields as equals, so the two stay consistent.
        int result = bitmap != null ? bitmap.hashCode() : 0;
        result = 31 * result + (detection != null ? detection.hashCode() : 0);
        result = 31 * result + (statsResults != null ? statsResults.hashCode() : 0);
        return result;
    }

    /**
     * Statistics of the Edge Detection process.
     *
     * @return statistics of the Edge Detection process.
     */
    public StatsResults stats() {
        return statsResults;
    }

    @Override
    public String toString() {
        return "EdgeResult{" +
                "resultBitmap=" + bitmap +
                ", edgeDetection=" + detection +
                ", statsResults=" + statsResults +
                '}';
    }
}
