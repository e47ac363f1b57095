/*
 * Background task that reads one asset, named by the first execute argument, into a string. It
 * hands the result to its listener from onPostExecute, which AsyncTask runs on the main thread,
 * and every failure becomes the empty string.
 */
package com.microblink.internal.services.io;

import android.content.Context;
import android.os.AsyncTask;

import com.microblink.OnCompleteListener;
import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;

import java.io.InputStream;

public final class ReadFromAssetsTask extends AsyncTask<String, Void, String> {

    private static final String TAG = "ReadFromAssetsTask";

    private static final String EMPTY = "";

    private final Context context;

    private final OnCompleteListener<String> listener;

    ReadFromAssetsTask(Context context, OnCompleteListener<String> listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        // Checked once, before the asset is opened. The value returned here is not delivered,
        // since a cancelled AsyncTask calls onCancelled instead of onPostExecute.
        if (isCancelled()) {
            Logger.w(TAG, "ReadFromAssetsTask task has been cancelled!!");
            return EMPTY;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(params[0]);
            final String content = IoUtils.tryReadFile(in);
            // Null or empty content collapses to the empty string, the same value used for errors.
            return Utility.isNullOrEmpty(content) ? EMPTY : content;

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return EMPTY;
        } finally {
            Utility.closeable(in);
        }
    }

    @Override
    protected void onPostExecute(String s) {
        listener.onComplete(s);
    }

}
