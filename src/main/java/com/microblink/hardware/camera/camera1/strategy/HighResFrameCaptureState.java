package com.microblink.hardware.camera.camera1.strategy;

/**
 * State of a high resolution still frame capture.
 */
public enum HighResFrameCaptureState {
    /** Still capturing isn't started yet or was already performed. */
    IDLE,
    /** High resolution frame capture is in progress. */
    CAPTURING
}
