/*
 * Background task that writes the first execute argument as UTF-8 into a private app file, named
 * at construction, through an Okio buffered sink. It reports true only when writing and closing
 * succeed. Every other path yields false, which reaches the listener from onPostExecute.
 */
package com.microblink.internal.services.io;

import android.content.Context;
import android.os.AsyncTask;

import com.microblink.OnCompleteListener;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;

import java.io.FileOutputStream;

import okio.BufferedSink;
import okio.Okio;

public final class WriteToFileOutPutTask extends AsyncTask<String, Void, Boolean> {

    private static final String TAG = "WriteToFileOutPutTask";

    private final OnCompleteListener<Boolean> listener;

    private final Context context;

    private final String name;

    WriteToFileOutPutTask(Context context, String name, OnCompleteListener<Boolean> listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.name = name;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        Boolean state = false;

        if (isCancelled()) {
            Logger.w(TAG, "WriteToFileOutPutTask task has been cancelled!!");
            return state;
        }
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE opens the file for replacement, and this happens before the data check.
            // Null or empty data therefore leaves an empty file and reports false.
            out = context.openFileOutput(name, Context.MODE_PRIVATE);
            final String data = params[0];

            if (Utility.isNullOrEmpty(data)) {
                Logger.e(TAG, "file write data is missing!!!");
                return state;
            }

            final BufferedSink buffer = Okio.buffer(Okio.sink(out));
            buffer.writeUtf8(data);
            // Closing the sink flushes its buffer to the file; without it the data could stay
            // unwritten when true is returned.
            buffer.close();

            return true;

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return state;
        } finally {
            Utility.closeable(out);
        }
    }

    @Override
    protected void onPostExecute(Boolean state) {
        listener.onComplete(state);
    }

}
