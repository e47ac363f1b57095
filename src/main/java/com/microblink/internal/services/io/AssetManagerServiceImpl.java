/*
 * Runs the app's file reads and writes: asset reads and private-file reads and writes each go to
 * their own AsyncTask, which relays its result to the caller's listener, while
 * executeReadFileFromAssets reads an asset synchronously. Each kind keeps only its newest task in
 * a field. A new request first passes the old task of that kind to ServiceUtils.cancel, and
 * cancel() passes all three.
 */
package com.microblink.internal.services.io;

import android.content.Context;
import android.os.AsyncTask;

import com.microblink.OnCompleteListener;
import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;

import java.io.InputStream;

public final class AssetManagerServiceImpl implements AssetManagerService {

    private static final String TAG = "AssetManagerServiceImpl";

    private static final String EMPTY = "";

    // App context to access assets
    private Context context;

    private AsyncTask<String, Void, String> readerFromAssets;

    private AsyncTask<String, Void, String> readerOutPut;

    private AsyncTask<String, Void, Boolean> writerOutPut;

    /**
     * The application context is kept, and each task takes it again, so no shorter-lived context
     * passed in is held.
     */
    AssetManagerServiceImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void cancel() {
        ServiceUtils.cancel(readerFromAssets, writerOutPut, readerOutPut);
    }

    @Override
    public void enqueueReadFileFromAssets(String name, final OnCompleteListener<String> listener) {
        try {
            // An AsyncTask that has been cancelled skips onPostExecute, so the listener of a
            // replaced request is not called.
            ServiceUtils.cancel(readerFromAssets);

            readerFromAssets = new ReadFromAssetsTask(context, new OnCompleteListener<String>() {
                @Override
                public void onComplete(String state) {
                    listener.onComplete(state);
                }
            }).execute(name);

        } catch (Exception e) {
            // If creating or starting the task throws, the empty string is reported at once on the
            // calling thread instead of from the task.
            Logger.e(TAG, e.toString());
            listener.onComplete(EMPTY);
        }
    }

    @Override
    public void enqueueReadFileFromInput(String name, final OnCompleteListener<String> listener) {
        try {
            ServiceUtils.cancel(readerOutPut);

            readerOutPut = new ReadFromFileInputTask(context, new OnCompleteListener<String>() {
                @Override
                public void onComplete(String state) {
                    listener.onComplete(state);
                }
            }).execute(name);

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            listener.onComplete(EMPTY);
        }
    }

    @Override
    public void enqueueWriteFileToOutput(String name,
                                         String data,
                                         final OnCompleteListener<Boolean> listener) {
        try {
            ServiceUtils.cancel(writerOutPut);

            writerOutPut = new WriteToFileOutPutTask(context, name, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Boolean state) {
                    listener.onComplete(state);
                }
            }).execute(data);

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            // A failure to start the task reports false, the same value the task gives when the
            // write fails.
            listener.onComplete(false);
        }
    }

    /**
     * Blocks the caller while the asset is read. Null or empty content and any exception all give
     * the empty string, so a missing asset and an empty one look the same.
     */
    @Override
    public String executeReadFileFromAssets(String name) {
        ServiceUtils.cancel(readerFromAssets);
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            final String content = IoUtils.tryReadFile(in);
            return Utility.isNullOrEmpty(content) ? EMPTY : content;

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return EMPTY;
        } finally {
            Utility.closeable(in);
        }
    }

}
