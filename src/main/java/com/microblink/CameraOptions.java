/*
 * Carries camera setup choices in final fields: scan region, video resolution preset, aspect mode,
 * a near-scan flag and orientation. Instances can be passed between Android components through a
 * Parcel. Factory methods fill in defaults. writeToParcel and the Parcel constructor must keep the
 * same field order, because the parcel stores values by position.
 */
package com.microblink;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.view.CameraAspectMode;

public class CameraOptions implements Parcelable {

    /**
     * Creator of CameraOptions parcelable objects.
     * See {@link Parcelable}.
     */
    public static final Parcelable.Creator<CameraOptions> CREATOR = new Parcelable.Creator<CameraOptions>() {
        @Override
        public CameraOptions createFromParcel(Parcel parcel) {
            return new CameraOptions(parcel);
        }

        @Override
        public CameraOptions[] newArray(int size) {
            return new CameraOptions[size];
        }
    };

    /**
     * Stored and returned as the same RectF object the constructor receives, so later changes the
     * caller makes to it show through.
     */
    private final RectF scanRegion;
    private final VideoResolutionPreset videoResolutionPreset;
    private final CameraAspectMode aspectMode;
    private final boolean optimizeCameraForNearScan;
    private final Orientation orientation;


    public CameraOptions(RectF scanRegion, VideoResolutionPreset videoResolutionPreset, CameraAspectMode aspectMode, boolean optimizeCameraForNearScan, Orientation orientation) {
        this.scanRegion = scanRegion;
        this.videoResolutionPreset = videoResolutionPreset;
        this.aspectMode = aspectMode;
        this.optimizeCameraForNearScan = optimizeCameraForNearScan;
        this.orientation = orientation;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Enums arrive as ordinals with -1
     * meaning null, so a -1 aspect mode comes back as null, while ordinal 0 maps to the first
     * declared constant. Both sides must share the enum declaration order.
     */
    protected CameraOptions(Parcel in) {
        this.scanRegion = in.readParcelable(RectF.class.getClassLoader());
        int preset = in.readInt();
        this.videoResolutionPreset = preset == -1 ? null : VideoResolutionPreset.values()[preset];
        preset = in.readInt();
        this.aspectMode = preset == -1 ? null : CameraAspectMode.values()[preset];
        // Any nonzero byte reads as true; the writer only emits 1 or 0.
        this.optimizeCameraForNearScan = in.readByte() != 0;
        preset = in.readInt();
        this.orientation = preset == -1 ? null : Orientation.values()[preset];
    }

    public static CameraOptions create() {
        // The scan region spans (0,0) to (1,1) with portrait orientation, plus the defaults of the
        // two-argument overload.
        return create(new RectF(0, 0, 1, 1), Orientation.ORIENTATION_PORTRAIT);
    }

    public static CameraOptions create(RectF scanRegion, VideoResolutionPreset videoResolutionPreset, CameraAspectMode aspectMode, boolean optimizeCameraForNearScan, Orientation orientation) {
        return new CameraOptions(scanRegion, videoResolutionPreset, aspectMode, optimizeCameraForNearScan, orientation);
    }

    public static CameraOptions create(RectF scanRegion, Orientation orientation) {
        // Defaults are the resolution FrameCharacteristics reports, aspect fill, and near-scan
        // optimisation off.
        return create(scanRegion, FrameCharacteristics.defaultVideoResolution(), CameraAspectMode.ASPECT_FILL, false, orientation);
    }

    public CameraAspectMode aspectMode() {
        return aspectMode;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written.
        return 0;
    }

    public boolean optimizeCameraForNearScan()
    {
        return optimizeCameraForNearScan;
    }

    public Orientation orientation() {
        return orientation;
    }

    public RectF scanRegion() {
        return scanRegion;
    }

    @Override
    public String toString() {
        return "CameraOptions{" +
                "scanRegion=" + scanRegion +
                ", videoResolutionPreset=" + videoResolutionPreset +
                ", aspectMode=" + aspectMode +
                ", optimizeCameraForNearScan=" + optimizeCameraForNearScan +
                ", orientation=" + orientation +
                '}';
    }

    public VideoResolutionPreset videoResolutionPreset() {
        return videoResolutionPreset;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.scanRegion, flags);
        // Null enums are written as -1 so the reader can tell them apart from ordinal 0.
        dest.writeInt(this.videoResolutionPreset == null ? -1 : this.videoResolutionPreset.ordinal());
        dest.writeInt(this.aspectMode == null ? -1 : this.aspectMode.ordinal());
        dest.writeByte(this.optimizeCameraForNearScan ? (byte) 1 : (byte) 0);
        dest.writeInt(this.orientation == null ? -1 : this.orientation.ordinal());
    }
}
