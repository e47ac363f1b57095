/*
 * Describes how captured camera frames are stored: image format, compression quality from 0 to
 * 100, whether frames are kept, whether external storage is used, and the video resolution preset.
 * Instances come either from the Builder, whose settings are checked in the private constructor,
 * or from a Parcel. The Builder starts from the same defaults as the fields, JPEG at quality 100
 * with a 720p preset. toExtension turns the chosen format into the file suffix used when frames
 * are written.
 */
package com.microblink;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.hardware.camera.VideoResolutionPreset;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class FrameCharacteristics implements Parcelable {

    /**
     * Source-only annotation with no members; it is dropped at compile time and places no check on
     * any value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FrameExtension {}
    public static final String JPEG = ".jpg";
    public static final String PNG = ".png";
    public static final String WEBP = ".webp";
    /**
     * Maximum quality, which is also the upper bound that the Builder path enforces.
     */
    public static final int DEFAULT_COMPRESSION_QUALITY = 100;

    public static final Creator<FrameCharacteristics> CREATOR = new Creator<FrameCharacteristics>() {
        @Override
        public FrameCharacteristics createFromParcel(Parcel in) {
            return new FrameCharacteristics(in);
        }

        @Override
        public FrameCharacteristics[] newArray(int size) {
            return new FrameCharacteristics[size];
        }
    };
    private int compressionQuality = DEFAULT_COMPRESSION_QUALITY;
    private boolean storeFrames = false;
    private boolean useExternalStorage = false;
    private VideoResolutionPreset videoResolutionPreset;
    /**
     * These field defaults apply only until a constructor runs, since both constructors assign
     * every field.
     */
    private Bitmap.CompressFormat compressFormat = defaultCompressFormat();

    /**
     * Reads in the same order writeToParcel writes: quality, the two flag bytes, the preset, then
     * the format's enum name. No range or null checks run on this path. valueOf throws
     * IllegalArgumentException if the stored name is not a CompressFormat constant.
     */
    protected FrameCharacteristics(Parcel in) {
        compressionQuality = in.readInt();
        storeFrames = in.readByte() != 0;
        useExternalStorage = in.readByte() != 0;
        videoResolutionPreset = in.readParcelable(VideoResolutionPreset.class.getClassLoader());
        compressFormat = Bitmap.CompressFormat.valueOf(in.readString());
    }
    private FrameCharacteristics(final Builder builder) {
        this.compressionQuality = builder.compressionQuality;
        this.storeFrames = builder.storeFrames;
        this.useExternalStorage = builder.useExternalStorage;
        this.compressFormat = builder.compressFormat;
        this.videoResolutionPreset = builder.videoResolutionPreset;
        // A null preset from the Builder falls back to 720p instead of failing. A null format, or
        // a quality outside 0..100, throws instead. For example, quality 101 or -1 throws, while 0
        // and 100 pass.
        if (videoResolutionPreset == null) {
            videoResolutionPreset = defaultVideoResolution();
        }
        if (compressFormat == null) {
            throw new IllegalArgumentException("compress format must be provided");
        }
        if (compressionQuality < 0 || compressionQuality > 100) {
            throw new IllegalArgumentException("quality must be 0..100");
        }
    }

    private static Bitmap.CompressFormat defaultCompressFormat() {
        return Bitmap.CompressFormat.JPEG;
    }

    static VideoResolutionPreset defaultVideoResolution() {
        return VideoResolutionPreset.VIDEO_RESOLUTION_720p;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Bitmap.CompressFormat compressFormat() {
        return compressFormat;
    }

    public int compressionQuality() {
        return compressionQuality;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean externalStorage() {
        return useExternalStorage;
    }

    public boolean storeFrames() {
        return storeFrames;
    }

    /**
     * WEBP and PNG map to their own suffixes; JPEG, any other format and a null format all give
     * ".jpg".
     */
    public String toExtension() {
        if (this.compressFormat != null) {
            switch (this.compressFormat) {
                case WEBP:
                    return WEBP;
                case PNG:
                    return PNG;
                default:
                    break;
            }
        }
        return JPEG;
    }

    @Override
    public String toString() {
        return "FrameCharacteristics{" +
                "compressionQuality=" + compressionQuality +
                ", storeFrames=" + storeFrames +
                ", useExternalStorage=" + useExternalStorage +
                ", compressFormat=" + compressFormat +
                ", videoResolutionPreset=" + videoResolutionPreset +
                '}';
    }

    public VideoResolutionPreset videoResolutionPreset() {
        return videoResolutionPreset;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(compressionQuality);
        dest.writeByte((byte) (storeFrames ? 1 : 0));
        dest.writeByte((byte) (useExternalStorage ? 1 : 0));
        dest.writeParcelable(videoResolutionPreset, flags);
        // A null format is written as the JPEG name, so the reader's valueOf still receives a
        // valid constant.
        String defaultEnumName = defaultCompressFormat().toString();
        dest.writeString(compressFormat != null ? compressFormat.toString() : defaultEnumName);
    }


    public static final class Builder {
        /**
         * Builder defaults match the outer class, so build() on a fresh Builder gives JPEG at
         * quality 100, no stored frames, external storage off and the 720p preset.
         */
        private int compressionQuality = DEFAULT_COMPRESSION_QUALITY;
        private boolean storeFrames = false;
        private boolean useExternalStorage = false;
        private VideoResolutionPreset videoResolutionPreset = defaultVideoResolution();
        private Bitmap.CompressFormat compressFormat = defaultCompressFormat();

        /**
         * Validation happens here, through the private constructor, not in the setters, so invalid
         * values are only reported at build time.
         */
        public FrameCharacteristics build() {
            return new FrameCharacteristics(this);
        }

        public Builder compressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder compressionQuality(int quality) {
            this.compressionQuality = quality;
            return this;
        }

        public Builder externalStorage(boolean useExternalStorage) {
            this.useExternalStorage = useExternalStorage;
            return this;
        }

        public Builder storeFrames(boolean storeFrames) {
            this.storeFrames = storeFrames;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "compressionQuality=" + compressionQuality +
                    ", storeFrames=" + storeFrames +
                    ", useExternalStorage=" + useExternalStorage +
                    ", compressFormat=" + compressFormat +
                    ", videoResolutionPreset=" + videoResolutionPreset +
                    '}';
        }

        public Builder videoResolutionPreset(VideoResolutionPreset videoResolutionPreset) {
            this.videoResolutionPreset = videoResolutionPreset;
            return this;
        }
    }
}
