/*
 * Background task that reads a file from the app's private storage, named by the first execute
 * argument, into a string. It passes the result to its listener from onPostExecute on the main
 * thread, and any failure yields the empty string.
 */
package com.microblink.internal.services.io;

import android.content.Context;
import android.os.AsyncTask;

import com.microblink.OnCompleteListener;
import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;

import java.io.FileInputStream;

public final class ReadFromFileInputTask extends AsyncTask<String, Void, String> {

    private static final String TAG = "ReadFromFileInputTask";

    private static final String EMPTY = "";

    private final Context context;

    private final OnCompleteListener<String> listener;

    ReadFromFileInputTask(Context context, OnCompleteListener<String> listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        // A task already cancelled skips the read. Its return value never reaches the listener,
        // because AsyncTask calls onCancelled rather than onPostExecute.
        if (isCancelled()) {
            Logger.w(TAG, "ReadFromFileInputTask task has been cancelled!!");
            return EMPTY;
        }
        FileInputStream in = null;
        try {
            in = context.openFileInput(params[0]);
            final String content = IoUtils.tryReadFile(in);
            return Utility.isNullOrEmpty(content) ? EMPTY : content;
        } catch (Exception e) {
            // A missing file makes openFileInput throw FileNotFoundException, which ends here as
            // the empty string.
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
