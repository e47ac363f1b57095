package com.microblink;

import android.graphics.Rect;

/**
 * Immutable snapshot of one frame's edge detection. Edges may be null, and nothing here checks the
 * value ranges.
 */
public final class EdgeDetectionResult implements RecognizerResult {

    private final EdgeDetectionState state;
    private final float contentPercent;
    private final boolean foundBottomEdge;
    private final boolean foundTopEdge;
    private final Rect edges;

    /**
     * The argument order differs from the field order: top edge comes before bottom edge here.
     */
    public EdgeDetectionResult(EdgeDetectionState state,
                               Rect edges,
                               float contentPercent,
                               boolean foundTopEdge,
                               boolean foundBottomEdge) {
        this.state = state;
        this.contentPercent = contentPercent;
        this.foundBottomEdge = foundBottomEdge;
        this.foundTopEdge = foundTopEdge;
        this.edges = edges;
    }

    /**
     * The percentage of cropped frame covered by receipt
     *
     * @return the percent of the frame covered by receipt.
     */
    public float contentPercent() {
        return contentPercent;
    }

    /**
     * Excluded edge positions if there are dark edges, in percentage of the captured image.
     *
     * @return excluded edge positions
     */
    public Rect edges() {
        return edges;
    }

    /**
     * Indicates if a bottom edge of the paper is detected.
     *
     * @return true if the bottom of the paper is detected, otherwise false.
     */
    public boolean foundBottomEdge() {
        return foundBottomEdge;
    }

    /**
     * Indicates if a top edge of the paper is detected.
     *
     * @return true if the top of the paper is detected, otherwise false.
     */
    public boolean foundTopEdge() {
        return foundTopEdge;
    }

    /**
     * Get the current {@link EdgeDetectionState}.
     *
     * @return the current state.
     */
    public EdgeDetectionState state() {
        return state;
    }

    @Override
    public String toString() {
        return "EdgeDetectionResult{" +
                "state=" + state +
                ", contentPercent=" + contentPercent +
                ", foundBottomEdge=" + foundBottomEdge +
                ", foundTopEdge=" + foundTopEdge +
                ", edges=" + edges +
                '}';
    }
}
