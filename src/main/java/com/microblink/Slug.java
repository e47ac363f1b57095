/*
 * Wraps a single promotion slug string so lists of slugs can travel through Android parcels, for
 * example in ScanOptions.promotionSlugs. The string, possibly null, is written and read as one
 * value.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

public final class Slug implements Parcelable {
    private String slug;

    /**
     * Reads back the single string that writeToParcel writes.
     */
    protected Slug( Parcel in ) {
        slug = in.readString();
    }

    public Slug( String slug ) {
        this.slug = slug;
    }

    public String slug() {
        return slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( slug );
    }

    public static final Creator<Slug> CREATOR = new Creator<Slug>() {
        @Override
        public Slug createFromParcel( Parcel in ) {
            return new Slug( in );
        }

        @Override
        public Slug[] newArray( int size ) {
            return new Slug[size];
        }
    };

    @Override
    public String toString() {
        return "Slug{" +
                "slug='" + slug + '\'' +
                '}';
    }
}
