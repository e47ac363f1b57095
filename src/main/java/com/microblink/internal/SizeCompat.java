/*
 * Immutable pixel size. CameraUtil builds one from a camera frame's width and height and uses it
 * to turn fractional regions into pixels.
 */
package com.microblink.internal;

/**
 * Width and height in pixels.
 */
public final class SizeCompat {

    private final int width;
    private final int height;

    public SizeCompat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "SizeCompat{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
