package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.internal.Utility;

/**
 * Represents a {@link String} value of a recognized entity.
 *
 * <p>The entity may have following values:
 *
 * <ul>
 *   <li>defined</li>
 *   <li>undefined</li>
 * </ul>
 *
 * <p>A defined entity provides the value as well as an additional score on the accuracy of this
 * entity.
 */
public final class StringType implements Parcelable {

    /**
     * Stays at -1 unless the two-argument constructor or a parcel sets it, so -1 marks "no
     * confidence given".
     */
    private float confidence = -1f;
    private String value;

    /**
     * Used to recreate a {@link StringType} input from the {@link Parcel}
     *
     * @param in Parcel to recreate a {@link StringType} from
     */
    protected StringType(final Parcel in) {
        // Reads in the same order writeToParcel writes: the float first, then the string. Changing
        // either side alone breaks unparceling.
        this.confidence = in.readFloat();
        this.value = in.readString();
    }

    /** Creates an entity with the given value and the default confidence of {@code -1.0}. */
    public StringType(String value) {
        this.value = value;
    }

    /** Creates an entity with the given value and confidence. */
    public StringType(String value, float confidence) {
        this.confidence = confidence;
        this.value = value;
    }

    /**
     * Returns the entity accuracy confidence.
     *
     * @return the entity accuracy confidence
     */
    public float confidence() {
        return confidence;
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
        // An exact class check rather than instanceof keeps equals symmetric; the class is final
        // anyway.
        if (o == null || StringType.class != o.getClass()) {
            return false;
        }
        final StringType e = (StringType) o;
        // Equality uses only the value, so two entities with the same text and different
        // confidences are equal.
        return value != null ? value.equals(e.value) : e.value == null;
    }

    /**
     * Returns the entity has state.
     *
     * @return {@code True} if the entity has a value, {@code False} otherwise
     */
    public boolean has() {
        // An empty string counts as undefined as well as null, so has() can be false while value()
        // returns "".
        return !Utility.isNullOrEmpty(value);
    }

    @Override
    public int hashCode() {
        // Hashes only the value, matching equals; a null value hashes to 0.
        return value != null ? value.hashCode() : 0;
    }

    /**
     * Returns the string representation of this instance.
     *
     * @return the string representation of this instance.
     */
    @Override
    public String toString() {
        return "StringType{" + "confidence=" + confidence + ", value='" + value + '\'' + '}';
    }

    /**
     * Returns the entity recognized value.
     *
     * @return the entity recognized value, {@code Null} when none
     */
    public String value() {
        return value;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeFloat(this.confidence);
        dest.writeString(this.value);
    }

    /** Used while unparceling. */
    public static final Parcelable.Creator<StringType> CREATOR =
            new Parcelable.Creator<StringType>() {
                @Override
                public StringType createFromParcel(Parcel in) {
                    return new StringType(in);
                }

                @Override
                public StringType[] newArray(int size) {
                    return new StringType[size];
                }
            };
}
