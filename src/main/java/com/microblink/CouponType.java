package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Kind of a coupon, read from the discount type the recognizer reports.
 */
public enum CouponType implements Parcelable {
    COUPON,
    DISCOUNT;

    public static final Creator<CouponType> CREATOR = new Creator<CouponType>() {
        @Override
        public CouponType createFromParcel(Parcel in) {
            // Reads the ordinal that writeToParcel wrote. Reordering or inserting constants
            // changes what earlier parcels decode to, and an unknown index throws
            // ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public CouponType[] newArray(int size) {
            return new CouponType[size];
        }
    };

    /**
     * @return the type named by the text (any case), or null when the text names none
     */
    @Nullable
    public static CouponType fromString(@Nullable String type) {
        if (type != null) {
            // Locale.US keeps upper-casing the same on every device; a Turkish locale would turn
            // "discount" into "DİSCOUNT", which would never match.
            String name = type.trim().toUpperCase(Locale.US);
            for (CouponType value : values()) {
                if (value.name().equals(name)) {
                    return value;
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
