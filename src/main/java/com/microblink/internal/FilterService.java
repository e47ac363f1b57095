/*
 * Classifies a bitmap; implementations may return null.
 */
package com.microblink.internal;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

interface FilterService {

    @Nullable
    FilterResults filter(Bitmap bitmap);
}
