/*
 * Describes one captured camera frame and its metadata; only the edge-detection result has a
 * setter, so it can be attached later.
 */
package com.microblink;

import android.graphics.Bitmap;

import com.microblink.internal.services.summary.StatsTimer;

public interface BitmapResult extends StatsTimer, RecognizerResult {

    Bitmap bitmap();

    long creationDateTime();

    int blurScore();

    long frameId();

    CameraOrientation orientation();

    EdgeDetection edgeDetection();
    void edgeDetection(EdgeDetection edgeDetection);
}
