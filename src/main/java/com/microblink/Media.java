/*
 * Parcelable holder for a list of image files. The list given to the public constructor is stored
 * as is and returned by items() without a copy. Parceling writes it with writeList, and the Parcel
 * constructor reads it back into a new ArrayList. equals and hashCode depend only on that list.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Media data model used in the library.
 */
@SuppressWarnings("unused")
public class Media implements Parcelable {

    private final List<File> items;

    /**
     * Creator for {@link Parcelable} interface.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        @NonNull
        public Media createFromParcel(@NonNull Parcel source) {
            return new Media(source);
        }

        @Override
        @NonNull
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    /**
     * Must read exactly what writeToParcel wrote; the entries are read using File's class loader.
     */
    protected Media(@NonNull Parcel source) {
        List<File> items = new ArrayList<>();
        source.readList(items, File.class.getClassLoader());
        this.items = items;
    }

    /**
     * Create new instance of media object
     * @param items list of files
     */
    public Media(@NonNull List<File> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Media media = (Media) o;

        // Null-tolerant comparison: two Media whose lists are both null count as equal; otherwise
        // List.equals compares the elements in order.
        return items != null ? items.equals(media.items) : media.items == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null list, consistent with equals treating two null lists as equal.
        return items != null ? items.hashCode() : 0;
    }

    /**
     * Items within media object
     *
     * @return list of files holding image in media
     */
    @NonNull
    public List<File> items() {
        return items;
    }

    @Override
    public String toString() {
        return "Media{" +
                "items=" + items +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(items);
    }
}
