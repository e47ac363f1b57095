package com.microblink.internal.services.io;

import android.content.Context;

import com.microblink.OnCompleteListener;

/**
 * Thin facade over AssetManagerService; every enqueue call forwards to the service and relays its
 * single result to the caller's listener unchanged.
 */
public final class AssetManagerRepository {

    private AssetManagerService service;

    /**
     * @param context used to create the service; its application context is used to read assets
     *                and private app files.
     */
    public AssetManagerRepository(Context context) {
        this(new AssetManagerServiceImpl(context.getApplicationContext()));
    }

    /**
     * Lets a service be supplied directly; the public constructor always builds an
     * AssetManagerServiceImpl.
     */
    private AssetManagerRepository(AssetManagerService service) {
        this.service = service;
    }

    /**
     * Enqueue reading a file from assets and return its content
     * @param listener provide content from the file.
     */
    public void enqueueReadFileFromAssets(String name, final OnCompleteListener<String> listener) {
        service.enqueueReadFileFromAssets(name, new OnCompleteListener<String>() {
            @Override
            public void onComplete(String state) {
                listener.onComplete(state);
            }
        });
    }

    /**
     * Reads a private app file by path; the listener gets an empty string when the file is missing
     * or unreadable.
     */
    public void enqueueReadFileFromInput(String path, final OnCompleteListener<String> listener) {
        service.enqueueReadFileFromInput(path, new OnCompleteListener<String>() {
            @Override
            public void onComplete(String state) {
                listener.onComplete(state);
            }
        });
    }

    /**
     * The listener receives false when the data is null or empty or the write fails.
     */
    public void enqueueWriteFileToOutput(String name,
                                         String data,
                                         final OnCompleteListener<Boolean> listener) {
        service.enqueueWriteFileToOutput(name, data, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Boolean state) {
                listener.onComplete(state);
            }
        });
    }

    /**
     * Runs on the calling thread and also cancels any pending asynchronous asset read.
     */
    public String executeReadFileFromAssets(String name) {
        return service.executeReadFileFromAssets(name);
    }

}
