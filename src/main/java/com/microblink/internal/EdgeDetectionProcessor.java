package com.microblink.internal;

import com.microblink.EdgeDetection;
import com.microblink.EdgeDetectionConfiguration;
import com.microblink.EdgeDetectionResult;
import com.microblink.EdgeDetectionState;

/**
 * Counts consecutive frames above or below the edge-content threshold and reports when either
 * streak reaches its configured limit. It is not thread-safe.
 */
public final class EdgeDetectionProcessor {
    private final EdgeDetectionConfiguration configuration;
    private int frameCount;
    private int framesAboveThreshold;
    private int framesBelowThreshold;

    public EdgeDetectionProcessor(EdgeDetectionConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean aboveThresholdCountAtLimit() {
        // This uses equality, not >=. Once the above count passes the limit, it no longer reports
        // as at the limit.
        return framesAboveThreshold == configuration.framesAboveThresholdLimit();
    }

    public void incrementFrameCount() {
        frameCount++;
    }

    public boolean isNthFrame() {
        // frameFrequency must be non-zero, or this throws ArithmeticException.
        return (frameCount % configuration.frameFrequency()) == 0;
    }

    public int minimumEdgeBlurScore() {
        return configuration.minimumBlurScore();
    }

    public EdgeDetectionResult process(EdgeDetection edgeDetection) {
        // contentPercent is a fraction scaled by 100 to compare with the threshold, e.g. 0.42
        // becomes 42.
        if (edgeDetection.contentPercent * 100 < configuration.edgeContentThreshold()) {
            //Increase number of frames with content percent below the threshold by one
            framesBelowThreshold++;

            //If the count of frames with content percent above the threshold has not yet reached the limit...
            if (!aboveThresholdCountAtLimit()) {
                //Set the count of frames with content percent above the threshold back to zero
                framesAboveThreshold = 0;
            }

            //If the count of frames with content percent below the threshold now equals the limit for this...
            if (framesBelowThreshold == configuration.framesWithNoEdgesLimit()) {
                //Reset the count of frames with content percent below the threshold back to zero
                framesBelowThreshold = 0;

                //Return the result for reaching the limit of frames without edges
                return new EdgeDetectionResult(new EdgeDetectionState(3), edgeDetection.rect(), edgeDetection.contentPercent, edgeDetection.foundTopEdge, edgeDetection.foundBottomEdge);
            }

            //Return the result for a frame below the threshold
            return new EdgeDetectionResult(new EdgeDetectionState(1), edgeDetection.rect(), edgeDetection.contentPercent, edgeDetection.foundTopEdge, edgeDetection.foundBottomEdge);
        }
        //Set the count of frames with content percent below the threshold to zero
        framesBelowThreshold = 0;

        //Increase the count of frames with content percent above the threshold by one
        framesAboveThreshold++;

        //If the count of frames with content percent above the threshold now equals the limit for this...
        if (aboveThresholdCountAtLimit()) {
            //Return the result for reaching the limit of frames above the threshold
            return new EdgeDetectionResult(new EdgeDetectionState(2), edgeDetection.rect(), edgeDetection.contentPercent, edgeDetection.foundTopEdge, edgeDetection.foundBottomEdge);
        }

        //Return the result for a frame above the threshold
        return new EdgeDetectionResult(new EdgeDetectionState(0), edgeDetection.rect(), edgeDetection.contentPercent, edgeDetection.foundTopEdge, edgeDetection.foundBottomEdge);
    }

    /**
     * Once the above-threshold limit is reached, detection stops. Only a below-threshold frame can
     * reset this, and process is skipped from then on.
     */
    public boolean shouldRunEdgeDetection() {
        // Check if the count of frames with % edges above the threshold has reached there limit
        if (aboveThresholdCountAtLimit()) {
            return false;
        }

        //Counts frames and will only return true every X frames (the frequency) so that refresh algo is not run too often
        return isNthFrame();
    }
}
