/*
 * Each preset carries the landscape width and height the camera managers pass on when choosing a
 * preview size. It is parcelled as its ordinal.
 */
package com.microblink.hardware.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Preview resolution to ask the camera for.
 */
public enum VideoResolutionPreset implements Parcelable {
    VIDEO_RESOLUTION_720p(1280, 720),
    VIDEO_RESOLUTION_1080p(1920, 1080);

    public static final Creator<VideoResolutionPreset> CREATOR = new Creator<VideoResolutionPreset>() {
        @Override
        public VideoResolutionPreset createFromParcel(Parcel in) {
            // Decoding by ordinal ties parcels to constant order: reordering constants changes
            // what a stored int decodes to, and an out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public VideoResolutionPreset[] newArray(int size) {
            return new VideoResolutionPreset[size];
        }
    };

    private final int width;
    private final int height;

    VideoResolutionPreset(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Width in landscape, as camera sensors report it.
     */
    public int width() {
        return width;
    }

    /**
     * Height in landscape, for example 720 for the 720p preset.
     */
    public int height() {
        return height;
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
