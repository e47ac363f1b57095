/*
 * Runs one background job per image file that exists and gathers every result into a single Task.
 * Each method drops missing files and fails at once if none remain. It then submits one callable
 * per file on the caller's executor, keyed by index, and waits for all of them with
 * whenAllComplete. A TaskCompletionSource is then resolved with an index-ordered map. The Linux
 * path shares the injected LinuxService across its callables, and the OCR path creates one
 * DeepOcrRecognizer shared by all of its callables. Failures raised while setting up or while
 * reading job results are logged and become the Task's exception.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.linux.LinuxResponse;
import com.microblink.internal.services.linux.LinuxService;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

final class InvertedTextServiceImpl implements InvertedTextService {

    private static final String TAG = "InvertedTextServiceImpl";

    /**
     * Passed to every InvertedTextLinuxCallable that checkLinuxForMissingDateTotal creates.
     */
    private final LinuxService linuxService;

    /**
     * Create an instance of inverted text which uses {@link LinuxService} for http calls.
     */
    public InvertedTextServiceImpl(@NonNull final LinuxService linuxService) {
        this.linuxService = linuxService;
    }

    @Override
    @NonNull
    public Task<Map<Integer, LinuxResponse>> checkLinuxForMissingDateTotal(
            @NonNull final Executor executor, @NonNull final List<File> files,
            @NonNull final String baseUrl, @NonNull final String urlWithoutApn,
            final int maxRetries
    ) {
        // Callers receive this source's Task, which the listeners below or the catch blocks
        // complete.
        final TaskCompletionSource<Map<Integer, LinuxResponse>> completionSource =
                new TaskCompletionSource<>();

        try {
            // Result keys are indices into this filtered list, not into the caller's list: for
            // files [a, b, c] with a missing, key 0 is b and key 1 is c.
            final List<File> existingFiles = IoUtils.filterFilesThatDontExist(files);

            // Make sure at least one of the files exists locally
            if (Utility.isNullOrEmpty(existingFiles)) {
                // Returning here means no callable is ever submitted, and the Task fails with
                // IllegalStateException.
                completionSource.setException(new IllegalStateException(
                        "Bitmaps couldn't be found on disk!"
                ));
                return completionSource.getTask();
            }

            // Add each file to linux recognizer service.
            // After completion: we will add a success and failure listener that will resolve the
            // completion source.
            final Map<Integer, Task<LinuxResponse>> futures = new LinkedHashMap<>();
            // LinkedHashMap keeps insertion order, so both this map and the result map iterate as
            // 0, 1, 2 and so on.
            for (int i = 0; i < existingFiles.size(); i++) {
                // Tasks.call runs the callable on the given executor, and the same index used as
                // the key is passed into the callable.
                futures.put(i, Tasks.call(executor, new InvertedTextLinuxCallable(
                                linuxService, existingFiles.get(i), baseUrl, urlWithoutApn, i,
                                maxRetries
                        ))
                );
            }

            // Handle future result
            Tasks.whenAllComplete(futures.values())
                    .addOnSuccessListener(tasks -> {
                        // whenAllComplete succeeds even when individual jobs failed, so a failed
                        // job shows up here. getResult on it throws, this catch fails the whole
                        // Task, and the results of the other files are dropped.
                        try {
                            // Map with data
                            final Map<Integer, LinuxResponse> results = new LinkedHashMap<>();
                            for (Map.Entry<Integer, Task<LinuxResponse>> entry : futures.entrySet()) {
                                final Task<LinuxResponse> task = entry.getValue();
                                if (task != null) {
                                    // A job that returned null is stored as LinuxService.EMPTY, so
                                    // every key in the map has a non-null value.
                                    final LinuxResponse item = task.getResult();
                                    results.put(
                                            entry.getKey(),
                                            item == null ? LinuxService.EMPTY : item
                                    );
                                }
                            }
                            completionSource.setResult(results);
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                            completionSource.setException(e);
                        }
                    })
                    .addOnFailureListener(error -> {
                        // Reached only if whenAllComplete itself fails; the error is passed
                        // through unchanged as the Task's exception.
                        try {
                            Logger.e(TAG, error.toString());
                            completionSource.setException(error);
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                            completionSource.setException(e);
                        }
                    });
        } catch (Exception e) {
            // Catches synchronous errors thrown while filtering files or submitting jobs, so the
            // method still returns a failed Task instead of throwing.
            Logger.e(TAG, e.toString());
            completionSource.setException(e);
        }

        return completionSource.getTask();
    }

    @Override
    @NonNull
    public Task<Map<Integer, OcrResult>> checkOcrForMissingDateTotal(
            @NonNull final Executor executor, @NonNull final List<File> files,
            @NonNull final String apiKey, @NonNull final String licenseKey, final int width,
            final int height, final boolean isResizedFormat
    ) {
        // Same flow as the Linux method, with OCR callables and OcrResult values.
        final TaskCompletionSource<Map<Integer, OcrResult>> completionSource =
                new TaskCompletionSource<>();

        try {
            // As above, keys refer to positions in this filtered list.
            final List<File> existingFiles = IoUtils.filterFilesThatDontExist(files);

            // Make sure at least one of the files exists locally
            if (Utility.isNullOrEmpty(existingFiles)) {
                completionSource.setException(new IllegalStateException(
                        "Bitmaps couldn't be found on disk!"
                ));
                return completionSource.getTask();
            }

            // Add each file to the ocr recognizer.
            // After completion: we will add a success and failure listener that will resolve the
            // completion source.
            final Map<Integer, Task<OcrResult>> futures = new LinkedHashMap<>();
            // Created once per call and shared by every callable, so on a multi-threaded executor
            // the jobs use this one recognizer at the same time.
            final DeepOcrRecognizer ocrRecognizer = new DeepOcrRecognizer();
            for (int i = 0; i < existingFiles.size(); i++) {
                // Width, height and isResizedFormat are handed unchanged to each callable.
                futures.put(i, Tasks.call(executor, new InvertedTextOcrCallable(
                                ocrRecognizer, existingFiles.get(i), apiKey, licenseKey,
                                i, width, height, isResizedFormat
                        ))
                );
            }

            // Handle future result
            Tasks.whenAllComplete(futures.values())
                    .addOnSuccessListener(tasks -> {
                        // As in the Linux path, one failed OCR job makes getResult throw, and the
                        // whole Task fails.
                        try {
                            // Map with data
                            final Map<Integer, OcrResult> results = new LinkedHashMap<>();
                            for (Map.Entry<Integer, Task<OcrResult>> entry : futures.entrySet()) {
                                final Task<OcrResult> task = entry.getValue();
                                if (task != null) {
                                    // A null result is replaced by a new empty OcrResult, so
                                    // callers never see null values in the map.
                                    final OcrResult item = task.getResult();
                                    results.put(
                                            entry.getKey(),
                                            item == null ? new OcrResult() : item
                                    );
                                }
                            }
                            completionSource.setResult(results);
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                            completionSource.setException(e);
                        }
                    })
                    .addOnFailureListener(error -> {
                        try {
                            Logger.e(TAG, error.toString());
                            completionSource.setException(error);
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                            completionSource.setException(e);
                        }
                    });
        } catch (Exception e) {
            // Synchronous setup or submission errors still reach the caller through the returned
            // Task.
            Logger.e(TAG, e.toString());
            completionSource.setException(e);
        }

        return completionSource.getTask();
    }

}
