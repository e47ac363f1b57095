/*
 * Runs the native frame classifier through FilterServiceImpl and reduces its answer to a yes or no
 * receipt check.
 */
package com.microblink.internal;

import android.graphics.Bitmap;

public final class FilterRepository {
    private FilterService service;

    public FilterRepository() {
        service = new FilterServiceImpl();
    }

    public FilterResults filter(final Bitmap bitmap) {
        return service.filter(bitmap);
    }

    public boolean receipt(final Bitmap bitmap) {
        final FilterResults r = filter(bitmap);
        // Confidence is ignored; a null result or a null className gives false.
        return r != null && "receipt".equalsIgnoreCase(r.className);
    }
}
