/*
 * Thin facade that builds its own EdgeDetectionServiceImpl and forwards each call to it unchanged,
 * so callers see that service's behaviour, including its null results.
 */
package com.microblink.internal;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.microblink.EdgeDetection;
import com.microblink.EdgesResult;

public final class EdgeDetectionRepository {
    private final EdgeDetectionService service = new EdgeDetectionServiceImpl();

    public EdgeDetection detectEdges(Bitmap bitmap) {
        return service.detectEdges(bitmap);
    }

    public Rect edgesToRect(EdgeDetection edgeDetection, Bitmap bitmap) {
        return service.edgesToRect(edgeDetection, bitmap);
    }

    public EdgesResult findEdges(final Bitmap bitmap) {
        return service.findEdges(bitmap);
    }
}
