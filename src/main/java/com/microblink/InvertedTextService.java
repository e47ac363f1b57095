/*
 * Contract for running one recognition job per image file on a given Executor and returning a Task
 * whose map is keyed by the file's position. One variant uses the Linux service with retries, and
 * the other uses OCR with a target width and height.
 */
package com.microblink;

import com.google.android.gms.tasks.Task;
import com.microblink.internal.services.linux.LinuxResponse;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

interface InvertedTextService {

    Task<Map<Integer, LinuxResponse>> checkLinuxForMissingDateTotal(
            final Executor executor, final List<File> files, final String baseUrl,
            final String url, final int maxRetries
    );

    Task<Map<Integer, OcrResult>> checkOcrForMissingDateTotal(
            final Executor executor, final List<File> files, final String apiKey,
            final String licenseKey, final int width, final int height,
            final boolean isResizedFormat
    );

}
