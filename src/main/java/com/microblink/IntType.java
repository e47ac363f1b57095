/*
 * Parcelable int value with a float confidence, compared and hashed on both fields. The parcel
 * holds the confidence first and then the value, and the Parcel constructor reads them back in
 * that same order.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Int value paired with a confidence; confidence is -1 when the one-argument constructor is used.
 */
public final class IntType implements Parcelable {

    public static final Creator<IntType> CREATOR = new Creator<IntType>() {
        @Override
        public IntType createFromParcel(Parcel in) {
            return new IntType(in);
        }

        @Override
        public IntType[] newArray(int size) {
            return new IntType[size];
        }
    };

    /**
     * -1 is an ordinary float here: equals and hashCode treat it like any other confidence.
     */
    private float confidence = -1;
    private int value;

    public IntType(final int value) {
        this.value = value;
    }

    public IntType(final int value, final float confidence) {
        this.value = value;
        this.confidence = confidence;
    }

    /**
     * The reads must keep the order of writeToParcel; swapping them would misread both fields.
     */
    protected IntType(Parcel in) {
        confidence = in.readFloat();
        value = in.readInt();
    }

    public float confidence() {
        return confidence;
    }

    public int value() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final IntType that = (IntType) o;
        // Float.compare rather than == makes NaN equal NaN and keeps 0.0f apart from -0.0f.
        return Float.compare(that.confidence, confidence) == 0 && value == that.value;
    }

    @Override
    public int hashCode() {
        // -0.0f also hashes to 0 because it compares equal to +0.0f under !=, which is consistent
        // since equal objects still get equal hashes.
        int result = (confidence != +0.0f ? Float.floatToIntBits(confidence) : 0);
        result = 31 * result + value;
        return result;
    }

    @Override
    public String toString() {
        return "IntType{" +
                "confidence=" + confidence +
                ", value=" + value +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(confidence);
        dest.writeInt(value);
    }
}
