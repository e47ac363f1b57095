package com.microblink.internal.services.io;

import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;

/**
 * Service created to provide simple interface for business logic which read/write on device.
 *
 * This service read/write only on local apk data directory.
 */
public interface AssetManagerService extends Cancelable {

    /**
     * Enqueue reading a file from assets and return its content
     * @param listener provide content from the file.
     */
    void enqueueReadFileFromAssets(String name, OnCompleteListener<String> listener);

    /**
     * Enqueue reading from on device location. Returns empty content if the file can't be read.
     */
    void enqueueReadFileFromInput(String name, OnCompleteListener<String> listener);

    /**
     * Enqueue writing on device. Create file if there is no match file.
     */
    void enqueueWriteFileToOutput(String name, String data, OnCompleteListener<Boolean> listener);

    /**
     * Synchronous asset read; returns an empty string, never null, on failure or empty content.
     */
    String executeReadFileFromAssets(String name);

}
