/*
 * Mutable holder for one edge detection result: a box (x, y, width, height), how much of the frame
 * holds content, and whether top and bottom edges were seen. Fields are public and filled in
 * directly by callers after the no-argument constructor. It is Parcelable, so the Parcel
 * constructor and writeToParcel must handle the fields in the same order.
 */
package com.microblink;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class EdgeDetection implements Parcelable {
    public float height;
    public float width;
    public float x;
    public float y;
    public float contentPercent;
    public float contentPercentForMoveCloser;
    public boolean foundBottomEdge;
    public boolean foundTopEdge;
    public boolean noEdgesFound = false;

    /**
     * Reads in writeToParcel's order; each boolean comes back from a byte, and any non-zero byte
     * means true.
     */
    protected EdgeDetection(Parcel in) {
        height = in.readFloat();
        width = in.readFloat();
        x = in.readFloat();
        y = in.readFloat();
        contentPercent = in.readFloat();
        contentPercentForMoveCloser = in.readFloat();
        foundBottomEdge = in.readByte() != 0;
        foundTopEdge = in.readByte() != 0;
    }

    /**
     * Leaves every float at 0 and the flags false until the caller sets them.
     */
    public EdgeDetection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rect takes left, top, right and bottom, so width and height are passed as the right and
     * bottom coordinates; casts truncate, e.g. x 10.7, y 5, width 100.9, height 200 gives Rect(10,
     * 5, 100, 200).
     */
    public Rect rect() {
        return new Rect((int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public String toString() {
        return "EdgeDetection{" +
                "height=" + height +
                ", width=" + width +
                ", x=" + x +
                ", y=" + y +
                ", contentPercent=" + contentPercent +
                ", contentPercentForMoveCloser=" + contentPercentForMoveCloser +
                ", foundBottomEdge=" + foundBottomEdge +
                ", foundTopEdge=" + foundTopEdge +
                ", noEdgesFound=" + noEdgesFound +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(height);
        dest.writeFloat(width);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(contentPercent);
        dest.writeFloat(contentPercentForMoveCloser);
        // Booleans are stored as 1 or 0 bytes, matching the != 0 check on read.
        dest.writeByte((byte) (foundBottomEdge ? 1 : 0));
        dest.writeByte((byte) (foundTopEdge ? 1 : 0));
    }

    public static final Creator<EdgeDetection> CREATOR = new Creator<EdgeDetection>() {
        @Override
        public EdgeDetection createFromParcel(Parcel in) {
            return new EdgeDetection(in);
        }

        @Override
        public EdgeDetection[] newArray(int size) {
            return new EdgeDetection[size];
        }
    };
}
