/*
 * Holds a float reading together with a confidence score and lets it cross process boundaries as a
 * Parcelable. Confidence defaults to -1 when only a value is given. The Parcel constructor reads
 * the two floats in the same order writeToParcel writes them, confidence first, so a change on one
 * side must be mirrored on the other.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatType implements Parcelable {

    public static final Creator<FloatType> CREATOR = new Creator<FloatType>() {
        @Override
        public FloatType createFromParcel(Parcel in) {
            return new FloatType(in);
        }

        @Override
        public FloatType[] newArray(int size) {
            return new FloatType[size];
        }
    };

    /**
     * -1 marks a value that was created without a confidence score.
     */
    private float confidence = -1;
    private float value;

    public FloatType(final float value) {
        this.value = value;
    }
    public FloatType(final float value, final float confidence) {
        this.value = value;
        this.confidence = confidence;
    }

    protected FloatType(Parcel in) {
        confidence = in.readFloat();
        value = in.readFloat();
    }

    /**
     * Confidence for float
     *
     * @return float confidence
     */
    public float confidence() {
        return confidence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final FloatType that = (FloatType) o;

        // Float.compare, unlike ==, treats NaN as equal to itself and tells -0.0 apart from +0.0,
        // so two NaN values compare equal here.
        if (Float.compare(that.confidence, confidence) != 0) {
            return false;
        }
        if (Float.compare(that.value, value) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The != test treats -0.0f as equal to +0.0f, so both contribute 0 to the hash; objects
        // that equals keeps apart may share a hash, which is allowed.
        int result = (confidence != +0.0f ? Float.floatToIntBits(confidence) : 0);
        result = 31 * result + (value != +0.0f ? Float.floatToIntBits(value) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FloatType{" +
                "confidence=" + confidence +
                ", value=" + value +
                '}';
    }

    /**
     * float value
     *
     * @return float type float value
     */
    public float value() {
        return value;
    }

    public String valueToString() {
        return Float.toString(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the reads in the Parcel constructor: confidence, then value.
        dest.writeFloat(confidence);
        dest.writeFloat(value);
    }
}
