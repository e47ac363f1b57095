/*
 * Carries a typed text line together with its line number, and flattens it into a Parcel and back
 * so it can be passed between Android components.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalLine implements Parcelable {

    private StringType type;

    private StringType text;

    private int lineNumber;

    public AdditionalLine(StringType type, StringType text, int lineNumber) {
        this.type = type;
        this.text = text;
        this.lineNumber = lineNumber;
    }

    public StringType type() {
        return type;
    }

    public StringType text() {
        return text;
    }

    public int lineNumber() {
        return lineNumber;
    }

    @Override
    public String toString() {
        return "AdditionalLine{" +
                "type=" + type +
                ", text=" + text +
                ", lineNumber=" + lineNumber +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as type, text, then line number; the Parcel constructor must read
        // them in this same order, since a Parcel carries no field names.
        dest.writeParcelable(type, flags);
        dest.writeParcelable(text, flags);
        dest.writeInt(lineNumber);
    }

    protected AdditionalLine(Parcel in) {
        // StringType's class loader is passed so the nested Parcelable can be recreated.
        type = (StringType) in.readParcelable(StringType.class.getClassLoader());
        text = (StringType) in.readParcelable(StringType.class.getClassLoader());
        lineNumber = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<AdditionalLine> CREATOR = new Creator<AdditionalLine>() {
        @Override
        public AdditionalLine createFromParcel(Parcel in) {
            return new AdditionalLine(in);
        }

        @Override
        public AdditionalLine[] newArray(int size) {
            return new AdditionalLine[size];
        }
    };
}
