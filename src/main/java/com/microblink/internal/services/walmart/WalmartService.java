/*
 * Two asynchronous bitmap sources tried in turn by the repository: one keyed by the receipt URI,
 * one by a dashed token.
 */
package com.microblink.internal.services.walmart;

import android.graphics.Bitmap;
import android.net.Uri;

import com.microblink.OnNullableCompleteListener;

public interface WalmartService {
    void downloadFromBlink(Uri uri, OnNullableCompleteListener<Bitmap> onComplete);
    void downloadFromWalmart(String token, OnNullableCompleteListener<Bitmap> onComplete);
}
