package com.microblink.view;

/**
 * How the camera preview fits its view.
 */
public enum CameraAspectMode {
    /** The preview fills the whole view; what sticks out is cut off. */
    ASPECT_FILL,
    /** The whole preview is shown, with empty bands where the ratios differ. */
    ASPECT_FIT
}
