/*
 * Fetches a receipt image for a URI and hands the listener a list of bitmaps cut by Bitmaps.split.
 * The service's downloadFromBlink is tried first with the URI itself. If it yields no bitmap, the
 * URI's last path segment is turned into a dashed token and downloadFromWalmart is tried instead.
 * Both paths split with the same two limits and recycle the source bitmap only when it was cut
 * into several pieces.
 */
package com.microblink.internal.services.walmart;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.microblink.OnNullableCompleteListener;
import com.microblink.internal.Bitmaps;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;

import java.util.List;

public final class WalmartRepository {

    private static final String TAG = "WalmartRepository";
    /**
     * Passed as the third argument of Bitmaps.split on both download paths.
     */
    private static final int MAX_HEIGHT = 1000;
    /**
     * Passed as the second argument of Bitmaps.split on both download paths.
     */
    private static final int THRESHOLD = 2000;

    /**
     * Set by the public constructor to WalmartServiceImpl; the private constructor is the only
     * other way to supply an implementation.
     */
    private WalmartService service;

    public WalmartRepository() {
        this(new WalmartServiceImpl());
    }

    private WalmartRepository(WalmartService service) {
        this.service = service;
    }

    // Splits a 32-character path segment into the 8-4-4-4-12 groups of a UUID.
    private String[] uri(Uri uri) {
        String string = uri.getLastPathSegment();
        if (!Utility.isNullOrEmpty(string)) {
            // Whitespace anywhere in the segment is dropped before the length check, so a segment
            // with spaces between its groups still qualifies if 32 characters remain.
            string = string.replaceAll("\\s", "");
            if (string.length() == 32) {
                return new String[]{
                        string.substring(0, 8),
                        string.substring(8, 12),
                        string.substring(12, 16),
                        string.substring(16, 20),
                        string.substring(20, 32)
                };
            }
        }
        // A null or empty segment, or any length other than 32, gives null, and download then
        // reports null to its listener.
        return null;
    }

    /**
     * The listener gets the split list on success, null when no token can be built, and an empty
     * list when the second download fails or throws.
     */
    public void download(Uri uri, OnNullableCompleteListener<List<Bitmap>> listener) {
        service.downloadFromBlink(uri, new OnNullableCompleteListener<Bitmap>() {
            @Override
            public void onComplete(Bitmap result) {
                if (result != null) {
                    List<Bitmap> bitmaps = Bitmaps.split(result, THRESHOLD, MAX_HEIGHT);
                    // The source is recycled only when split returned two or more pieces; with
                    // zero or one piece it is left alone and split's result is passed on as is.
                    if (!Utility.isNullOrEmpty(bitmaps) && bitmaps.size() > 1) {
                        try {
                            result.recycle();
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                        }
                    }
                    listener.onComplete(bitmaps);
                    return;
                }

                Logger.w(TAG, "Unable to download bitmap from internal sources! Parsing walmart site!");

                // Reached only when the first download produced no bitmap.
                String[] segments = uri(uri);
                if (segments == null || segments.length == 0) {
                    Logger.e(TAG, "Unable to generate token for walmart uri: " + uri);
                    listener.onComplete(null);
                    return;
                }

                String token = null;
                try {
                    // Joining the five groups gives the 8-4-4-4-12 form, for example
                    // "aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee", 36 characters in all.
                    token = TextUtils.join("-", segments);
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                }

                if (Utility.isNullOrEmpty(token)) {
                    Logger.e(TAG, "Unable to generate token from join.");
                    return;
                }

                service.downloadFromWalmart(token, new OnNullableCompleteListener<Bitmap>() {
                    @Override
                    public void onComplete(Bitmap bitmap) {
                        try {
                            if (bitmap == null) {
                                Logger.e(TAG, "failed to download bitmap from walmart!");
                                // This failure is reported as an empty list rather than null,
                                // unlike the token failure above.
                                listener.onComplete(Utility.newArrayList(new Bitmap[0]));
                                return;
                            }

                            List<Bitmap> bitmaps = Bitmaps.split(bitmap, THRESHOLD, MAX_HEIGHT);
                            if (!Utility.isNullOrEmpty(bitmaps) && bitmaps.size() > 1) {
                                try {
                                    bitmap.recycle();
                                } catch (Exception e) {
                                    Logger.e(TAG, e.toString());
                                }
                            }
                            listener.onComplete(bitmaps);
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                            listener.onComplete(Utility.newArrayList(new Bitmap[0]));
                        }
                    }
                });
            }
        });
    }
}
