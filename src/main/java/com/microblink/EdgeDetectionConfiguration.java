package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class defining used constants for Edge Detection and Configuration
 */
public final class EdgeDetectionConfiguration implements Parcelable {

    // used to determine how often Edge Detection should be executed
    private static final int DEFAULT_FRAME_FREQUENCY = 6;

    // used to determine minimum threshold for content percent
    private static final int DEFAULT_EDGE_CONTENT_THRESHOLD = 80;

    // Number of allowed continuous frames with no edges, which is required before sending feedback to the user.
    private static final int DEFAULT_FRAMES_WITH_NO_EDGE_LIMIT = 10;

    // Number of allowed continuous frames with content percentage above threshold, which is required before sending feedback to the user.
    private static final int DEFAULT_FRAMES_ABOVE_MIN_CONTENT_THRESHOLD_LIMIT = 2;

    // Main threshold for minimum blurr score
    private static final int MINIMUM_BLUR_SCORE = 40;

    private final int frameFrequency;
    private final float edgeContentThreshold;
    private final int framesWithNoEdgesThreshold;
    private final int framesAboveThresholdLimit;
    private final int minimumBlurScore;

    public EdgeDetectionConfiguration() {
        // The int content threshold default widens to float, so 80 becomes 80.0f.
        this(DEFAULT_FRAME_FREQUENCY,
                DEFAULT_EDGE_CONTENT_THRESHOLD,
                DEFAULT_FRAMES_WITH_NO_EDGE_LIMIT,
                DEFAULT_FRAMES_ABOVE_MIN_CONTENT_THRESHOLD_LIMIT,
                MINIMUM_BLUR_SCORE);
    }

    /**
     * Creates instance
     *
     * @param frameFrequency             determines how often Edge Detection should be performed
     * @param edgeContentThreshold       default minimum threshold for content percent
     * @param framesWithNoEdgesThreshold number of allowed consecutive frames with no edges
     * @param framesAboveThresholdLimit  number of consecutive frames with content percentage above threshold
     * @param minimumBlurScore           default minimum blurr score
     */
    public EdgeDetectionConfiguration(int frameFrequency,
                                      float edgeContentThreshold,
                                      int framesWithNoEdgesThreshold,
                                      int framesAboveThresholdLimit,
                                      int minimumBlurScore) {
        this.frameFrequency = frameFrequency;
        this.edgeContentThreshold = edgeContentThreshold;
        this.framesWithNoEdgesThreshold = framesWithNoEdgesThreshold;
        this.framesAboveThresholdLimit = framesAboveThresholdLimit;
        this.minimumBlurScore = minimumBlurScore;
    }

    /**
     * Read order must match writeToParcel exactly: int, float, then three ints.
     */
    protected EdgeDetectionConfiguration(Parcel in) {
        frameFrequency = in.readInt();
        edgeContentThreshold = in.readFloat();
        framesWithNoEdgesThreshold = in.readInt();
        framesAboveThresholdLimit = in.readInt();
        minimumBlurScore = in.readInt();
    }

    /**
     * Returns minimum threshold that needs to be achieved in order for Edge Detection to perform properly
     *
     * @return edge content threshold
     */
    public float edgeContentThreshold() {
        return edgeContentThreshold;
    }

    /**
     * Number indicating how often Edge Detection should be performed
     *
     * @return number of continuous frames for Edge Detection to be performed
     */
    public int frameFrequency() {
        return frameFrequency;
    }

    /**
     * Returns value for triggering the SDK to send feedback to the user after a number of continuous frames with content percentage above threshold
     *
     * @return minimum number of continuous frame results with content above threshold that must be before sending feedback to the user
     */
    public int framesAboveThresholdLimit() {
        return framesAboveThresholdLimit;
    }

    /**
     * Returns value for triggering SDK to send feedback to the user after a number of continuous frames with no edges
     *
     * @return minimum number of continuous frames with no edges
     */
    public int framesWithNoEdgesLimit() {
        // Same value as framesWithNoEdgesThreshold; only the name differs.
        return framesWithNoEdgesThreshold;
    }

    /**
     * Returns the minimum value for the detected blur score based on which blurry images will be rejected
     * in receipt detection.
     *
     * @return minimum blur score for a frame.
     */
    public int minimumBlurScore() {
        return minimumBlurScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(frameFrequency);
        dest.writeFloat(edgeContentThreshold);
        dest.writeInt(framesWithNoEdgesThreshold);
        dest.writeInt(framesAboveThresholdLimit);
        dest.writeInt(minimumBlurScore);
    }

    public static final Creator<EdgeDetectionConfiguration> CREATOR = new Creator<EdgeDetectionConfiguration>() {
        @Override
        public EdgeDetectionConfiguration createFromParcel(Parcel in) {
            return new EdgeDetectionConfiguration(in);
        }

        @Override
        public EdgeDetectionConfiguration[] newArray(int size) {
            return new EdgeDetectionConfiguration[size];
        }
    };

    @Override
    public String toString() {
        return "EdgeDetectionConfiguration{" +
                "frameFrequency=" + frameFrequency +
                ", edgeContentThreshold=" + edgeContentThreshold +
                ", framesWithNoEdgesThreshold=" + framesWithNoEdgesThreshold +
                ", framesAboveThresholdLimit=" + framesAboveThresholdLimit +
                ", minimumBlurScore=" + minimumBlurScore +
                '}';
    }
}
