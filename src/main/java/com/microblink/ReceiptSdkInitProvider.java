/*
 * Content provider that starts the SDK when the app process creates it: onCreate hands the
 * provider's context to ReceiptSdk.sdkAutoInitialize, which reads manifest settings and
 * initializes unless auto configuration is off. Every data operation does nothing and returns zero
 * or null.
 */
package com.microblink;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Keep;

import com.microblink.internal.Logger;

/**
 * Content Provider for initializing ReceiptSdk.
 */
@Keep
@SuppressWarnings("NullableProblems")
public final class ReceiptSdkInitProvider extends ContentProvider {

    private static final String TAG = "ReceiptSdkInitProvider";

    @Keep
    public ReceiptSdkInitProvider() {
        // No-arg constructor required for subclasses of ContentProvider.
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Any exception from initialization is logged and swallowed, so an SDK failure never
        // breaks provider creation.
        try {
            Context app = this.getContext();
            if (app != null) {
                ReceiptSdk.sdkAutoInitialize(app);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        // Under the ContentProvider contract, false signals that the provider did not load
        // successfully.
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
