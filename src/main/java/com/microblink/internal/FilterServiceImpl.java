package com.microblink.internal;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.microblink.NativeLibraryLoader;

final class FilterServiceImpl implements FilterService {

    static {
        // The native library must be loaded before filterFrame is called.
        NativeLibraryLoader.loadNativeLibrary();
    }

    /**
     * Classifies the given frame and returns the class name and confidence.
     *
     * @param bitmap a ref to the bitmap image
     * @return the filter results for the frame
     */
    @Keep
    @Nullable
    public static native FilterResults filterFrame(final Bitmap bitmap);


    @Override
    @Nullable
    public FilterResults filter(Bitmap bitmap) {
        try {
            return filterFrame(bitmap);

        } catch (final Exception e) {
            Logger.e("FilterServiceImpl", e.toString());
            return null;
        }
    }
}
