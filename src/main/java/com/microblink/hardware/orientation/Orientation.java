package com.microblink.hardware.orientation;

/**
 * Orientation of the device, and so of the frames its camera delivers.
 */
public enum Orientation {
    /**
     * intValue passes these numbers to native code, so changing one changes what native code
     * receives.
     */
    ORIENTATION_PORTRAIT(0),
    ORIENTATION_LANDSCAPE_RIGHT(1),
    ORIENTATION_PORTRAIT_UPSIDE(2),
    ORIENTATION_LANDSCAPE_LEFT(3);

    private final int value;

    Orientation(int value) {
        this.value = value;
    }

    /**
     * Value of this orientation as native code knows it.
     */
    public int intValue() {
        return value;
    }
}
