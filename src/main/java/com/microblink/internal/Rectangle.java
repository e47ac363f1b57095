/*
 * Immutable rectangle in float units. CameraUtil uses it both for regions given as fractions of a
 * frame and for the pixel regions it computes from them.
 */
package com.microblink.internal;

/**
 * Rectangle given by its top left corner, width and height.
 */
public final class Rectangle {

    private final float x;
    private final float y;
    private final float width;
    private final float height;

    /**
     * Values are stored as given, with no check on sign or range.
     */
    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "Rectangle{" +
                "x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
