package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Numerical representation of an {@link EdgeDetectionState}
 * - {@link EdgeDetectionState#ABOVE_THRESHOLD} - Value representing {@link EdgeDetectionState} when
 * Edge Detection content is above threshold  - edge content threshold is the minimum threshold for content percent
 * that needs to be achieved in order for Edge Detection to perform properly
 * - {@link EdgeDetectionState#BELOW_THRESHOLD} - Value representing {@link EdgeDetectionState} when
 * Edge Detection content is below or equal to a threshold - edge content threshold is the minimum threshold for content percent
 * that needs to be achieved in order for Edge Detection to perform properly
 * - {@link EdgeDetectionState#CONSECUTIVE_ABOVE_THRESHOLD_LIMIT_REACHED} - Value representing
 * {@link EdgeDetectionState} when consecutive above threshold limit is reached - number of frames with content percentage above threshold
 * after which the SDK will send feedback to the user (consecutive frames above threshold)
 * - {@link EdgeDetectionState#CONSECUTIVE_BELOW_THRESHOLD_LIMIT_REACHED} - Value representing
 * {@link EdgeDetectionState} when consecutive below threshold limit is reached - number of frames with content percentage below threshold
 * after which the SDK will send feedback to the user (consecutive frames below threshold)
 */
public class EdgeDetectionState implements Parcelable {

    /**
     * @exclude
     */
    @IntDef({ABOVE_THRESHOLD, BELOW_THRESHOLD, CONSECUTIVE_ABOVE_THRESHOLD_LIMIT_REACHED, CONSECUTIVE_BELOW_THRESHOLD_LIMIT_REACHED})
    @Retention(RetentionPolicy.SOURCE)
    @interface DetectionState {
    }

    /**
     * Value representing {@link EdgeDetectionState} when Edge Detection content is above threshold
     */
    public static final int ABOVE_THRESHOLD = 0;

    /**
     * Value representing {@link EdgeDetectionState} when Edge Detection content is below threshold
     */
    public static final int BELOW_THRESHOLD = 1;

    /**
     * Value representing {@link EdgeDetectionState} when consecutive above threshold limit is reached
     */
    public static final int CONSECUTIVE_ABOVE_THRESHOLD_LIMIT_REACHED = 2;

    /**
     * Value representing {@link EdgeDetectionState} when consecutive below threshold limit is reached
     */
    public static final int CONSECUTIVE_BELOW_THRESHOLD_LIMIT_REACHED = 3;

    /**
     * Holds one of the four DetectionState constants when read from a parcel; the public
     * constructor accepts any int as given.
     */
    private final int state;

    public EdgeDetectionState(int state){
        this.state = state;
    }

    protected EdgeDetectionState(Parcel in) {
        // Checks the parcelled value so that an unknown state fails at read time instead of being
        // stored.
        state = stateForValue(in.readInt());
    }

    /**
     * Identity mapping that accepts only the four known values.
     */
    private static @DetectionState
    int stateForValue(@DetectionState int value) {
        switch (value) {
            case ABOVE_THRESHOLD:
                return ABOVE_THRESHOLD;
            case BELOW_THRESHOLD:
                return BELOW_THRESHOLD;
            case CONSECUTIVE_ABOVE_THRESHOLD_LIMIT_REACHED:
                return CONSECUTIVE_ABOVE_THRESHOLD_LIMIT_REACHED;
            case CONSECUTIVE_BELOW_THRESHOLD_LIMIT_REACHED:
                return CONSECUTIVE_BELOW_THRESHOLD_LIMIT_REACHED;
            default:
                // Thrown for any int outside 0 to 3, for example a parcel written by a build with
                // more states.
                throw new IllegalArgumentException();
        }
    }

    public int state() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
    }

    public static final Creator<EdgeDetectionState> CREATOR = new Creator<EdgeDetectionState>() {
        @Override
        public EdgeDetectionState createFromParcel(Parcel in) {
            return new EdgeDetectionState(in);
        }

        @Override
        public EdgeDetectionState[] newArray(int size) {
            return new EdgeDetectionState[size];
        }
    };

    @Override
    public String toString() {
        return "EdgeDetectionState{" +
                "state=" + state +
                '}';
    }
}
