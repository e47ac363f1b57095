package com.microblink;

/**
 * Orientation of an image handed to the recognizer, with the clockwise rotation that brings it
 * from portrait to this orientation.
 */
public enum CameraOrientation {
    ORIENTATION_PORTRAIT(0),
    ORIENTATION_LANDSCAPE_RIGHT(90),
    ORIENTATION_PORTRAIT_UPSIDE(180),
    ORIENTATION_LANDSCAPE_LEFT(270);

    /**
     * Clockwise rotation from portrait in degrees, always one of 0, 90, 180 or 270.
     */
    private final int degrees;

    CameraOrientation(int degrees) {
        this.degrees = degrees;
    }

    public int degrees() {
        return degrees;
    }
}
