/*
 * Contract for edge detection on a bitmap: finding the edges, turning a detection into a Rect, and
 * cropping the bitmap to it.
 */
package com.microblink.internal;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.microblink.EdgeDetection;
import com.microblink.EdgesResult;

interface EdgeDetectionService {

    @Nullable
    EdgeDetection detectEdges(Bitmap bitmap);

    Rect edgesToRect(EdgeDetection edgeDetection, Bitmap bitmap);

    @Nullable
    EdgesResult findEdges(final Bitmap bitmap);
}
