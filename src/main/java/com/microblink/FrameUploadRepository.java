/*
 * Writes camera bitmaps to files and uploads them, and also retries earlier failures. Every file
 * write and upload is scheduled as a Task on the shared io executor, and errors are logged rather
 * than thrown: a write that fails yields a null File, and a scheduling failure yields a null Task.
 * Uploads run through FrameUploadCallable and then FrameDeleteContinuation, which deletes the file
 * on success or copies it into the retry directory. retry later rebuilds the receipt id and index
 * from those file names and sends the files again.
 */
package com.microblink;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.internal.Bitmaps;
import com.microblink.internal.ExecutorSupplier;
import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Handles capturing, storing and uploading files */
final class FrameUploadRepository {

    private static final String TAG = "FrameUploadRepository";
    private final Context context;

    public FrameUploadRepository(Context context) {
        // Keeping the application context rather than the one passed in avoids holding a
        // shorter-lived context across background tasks. A null context throws
        // NullPointerException here.
        this.context = Objects.requireNonNull(context).getApplicationContext();
    }

    /** Returns list of files that need to be retried */
    private Map<String, List<File>> filesToRetry() {
        // Groups retry files by the text before the first underscore; for example, r42_shot_2.jpg
        // goes under key r42. A name with no underscore becomes its own key. A name starting with
        // an underscore has an empty key and is skipped. listFiles returns null when the directory
        // does not exist, which leaves the map empty.
        Map<String, List<File>> f = new HashMap<>();
        final File dir = IoUtils.retryRemoteDirectory(context);
        final File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                final String name = file.getName();
                // Moved all failed frames to separate directory
                // Each file name is prefixed with receipt id identifer
                // for example: <receipt id>_<file_name>.<jpg,png,webp>
                String[] splits = name.split("_");
                String key = splits[0];
                // Make sure it's valid key, then add file
                if (!Utility.isNullOrEmpty(key)) {
                    if (f.containsKey(key)) {
                        f.get(key).add(file);
                    } else {
                        f.put(key, Utility.newArrayList(file));
                    }
                }
            }
        }
        return f;
    }

    /**
     * Runs IoUtils.internal on the io executor. An exception inside the write returns a null File,
     * so the success listener, not the failure listener, reports it. The outer catch returns a
     * null Task if scheduling itself throws.
     */
    private Task<File> writeToInternal(Bitmap bitmap, String fileName) {
        try {
            return Tasks.call(ExecutorSupplier.getInstance().io(), new Callable<File>() {
                @Override
                public File call() {
                    try {
                        return IoUtils.internal(context, fileName, bitmap);
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                        return null;
                    }
                }
            }).addOnSuccessListener(new OnSuccessListener<File>() {
                @Override
                public void onSuccess(File file) {
                    try {
                        if (file != null) {
                            Logger.d(TAG, "Captured file to internal directory: "+file);
                        } else {
                            Logger.e(TAG, "Unable to capture bitmap to internal directory");
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.toString());
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Logger.e(TAG, e.toString());
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return null;
        }
    }

    /** 
     * Captures the frame to a file
     * @param receiptId Unique receipt frame name has to be associated with
     */
    public Task<File> capture(final ScanOptions options, final Bitmap bitmap, final String receiptId, final int blurScore) {
        // The file name combines the receipt id, a "captured" tag, the extension from the scan
        // options' frame settings, the bitmap's size and the blur score. Both Exception and Error,
        // such as running out of memory while encoding, are caught and give a null File.
        try {
            return Tasks.call(ExecutorSupplier.getInstance().io(), new Callable<File>() {
                @Override
                public File call() {
                    try {
                        final FrameCharacteristics frameCharacteristics = options.frameCharacteristics();
                        final String fileName = IoUtils.fileName(receiptId, "captured", frameCharacteristics.toExtension(), bitmap.getWidth(), bitmap.getHeight(), blurScore);
                        
                        return IoUtils.capture(context, fileName, "/microblink/captured", bitmap, frameCharacteristics);
                    } catch (Exception | Error e){
                        Logger.e(TAG, e.toString());
                        return null;
                    }
                }
            });
        } catch (Exception e){
            Logger.e(TAG, e.toString());
            return null;
        }
    }

    public Task<File> captureToInternal(final Bitmap bitmap, final String receiptId, final int blurScore) {
        // Width and height are read on the calling thread before the write is queued.
        final String fileName = IoUtils.capturedInternalFileName(receiptId, bitmap.getWidth(), bitmap.getHeight(), blurScore);
        return writeToInternal(bitmap, fileName);
    }

    public Task<File> direct(final ScanOptions options, final Bitmap bitmap, final String receiptId, final int blurScore) {
        try {
            // The copy is made on the calling thread before queuing, and the background write uses
            // only the copy, not the caller's bitmap.
            final Bitmap copy = Bitmaps.copy(bitmap, false);
            return Tasks.call(ExecutorSupplier.getInstance().io(), new Callable<File>() {
                @Override
                public File call() {
                    try {
                        final FrameCharacteristics frameCharacteristics = options.frameCharacteristics();
                        // Same naming as capture but tagged "direct"; unlike capture, only
                        // Exception is caught here.
                        final String fileName = IoUtils.fileName(receiptId, "direct", frameCharacteristics.toExtension(), copy.getWidth(), copy.getHeight(), blurScore);
                        return IoUtils.capture(context, fileName, "/microblink/captured", copy, frameCharacteristics);
                    } catch (Exception e){
                        Logger.e(TAG, e.toString());
                        return null;
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Logger.e(TAG, e.toString());
                }
            });
        } catch (Exception e){
            Logger.e(TAG, e.toString());
            return null;
        }
    }

    public Task<File> directToInternal(final Bitmap bitmap, final String receiptId, final int blurScore) {
        // Same as captureToInternal except for the file name helper.
        final String fileName = IoUtils.directInternalFileName(receiptId, bitmap.getWidth(), bitmap.getHeight(), blurScore);
        return writeToInternal(bitmap, fileName);
    }

    /** Retries to upload failed receipt frames */
    public List<Task<FrameUploadStatus>> retry() {
        // Returns null when offline, when the retry directory yields no grouped files, or when an
        // exception escapes the loop, so callers must null-check before waiting on the tasks.
        if (ReceiptSdk.networkOffline()) {
            Logger.w(TAG, "Network is offline which prevents receipt frame retries!");
            return null;
        }

        try {
            final Map<String, List<File>> filesToRetry = filesToRetry();
            if (!Utility.isNullOrEmpty(filesToRetry)) {
                //Do not limit parallel jobs
                final Executor executor = ExecutorSupplier.getInstance().io();
                final List<Task<FrameUploadStatus>> retryTasks = Utility.newArrayList();
                for (Map.Entry<String, List<File>> entry : filesToRetry.entrySet()) {
                    final List<File> files = entry.getValue();
                    if (!Utility.isNullOrEmpty(files)) {
                        final String key = entry.getKey();
                        final FileMapper transformer = new FileMapper(key);
                        // Each group is passed through FileMapper for its receipt id, and only the
                        // files it returns are retried.
                        final List<File> filesWithIndex = transformer.transform(files.toArray(new File[files.size()]));
                        if (!Utility.isNullOrEmpty(filesWithIndex)) {
                            for (File item: filesWithIndex) {
                                try {
                                    final String[] splits = IoUtils.fileNameWithoutExtension(item).split("_");
                                    // The index is the last underscore-separated part of the name
                                    // without its extension; for example, r42_shot_2 gives 2. A
                                    // name such as r42 makes parseInt throw, and the catch below
                                    // skips just that file.
                                    final int indexPos = splits != null && splits.length > 0 ? Integer.parseInt(splits[splits.length-1]) : -1;
                                    
                                    // Get receipt frame index which is good measure to validate if file is correct
                                    if (indexPos != -1) {
                                        // Same chain as upload: the failure listener only logs,
                                        // and FrameDeleteContinuation still runs afterwards,
                                        // deleting the file on success or copying it into the
                                        // retry directory on failure.
                                        retryTasks.add(Tasks.call(executor, new FrameUploadCallable(new FrameUpload(item, indexPos, key)))
                                                .addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(Exception e) {
                                                        Logger.e(TAG, e.toString());
                                                    }
                                                }).continueWith(new FrameDeleteContinuation(context))
                                        );
                                    }
                                } catch (Exception e) {
                                    Logger.e(TAG, e.toString());
                                }
                            }
                        }
                    }
                }
                // May be empty if every file was skipped; the tasks run in parallel on the io
                // executor.
                return retryTasks;
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    /** Uploads image frames to cloud. */
    public List<Task<FrameUploadStatus>> upload(String receiptId, List<File> images) {
        // Offline, a null list or an empty list all give null; otherwise each file gets its own
        // task.
        if (ReceiptSdk.networkOffline()) {
            Logger.w(TAG, "Network is offline which prevents receipt frame uploads!");
            return null;
        }
        List<Task<FrameUploadStatus>> uploads = null;
        try {
            if (!Utility.isNullOrEmpty(images)) {
                uploads = Utility.newArrayList();
                //Do not limit parallel jobs
                final Executor executor = ExecutorSupplier.getInstance().io();
                for (int i=0; i<images.size(); i++) {
                    try {
                        final File file = images.get(i);
                        // The frame index is the file's zero-based position in images, so list
                        // order decides the numbers sent and the retry file names.
                        final FrameUpload data = new FrameUpload(file, i, receiptId);
                        // Each upload is independent, so one failing does not stop the others. The
                        // failure listener only logs. continueWith still runs, and if the upload
                        // task failed, getResult throws inside FrameDeleteContinuation, so the
                        // task resolves to null instead of a status.
                        uploads.add(Tasks.call(executor, new FrameUploadCallable(data))
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        Logger.e(TAG, e.toString());
                                    }
                                }).continueWith(new FrameDeleteContinuation(context))
                        );
                    } catch (Exception e) {
                        // A failure setting up one frame is logged, and the loop moves on to the
                        // next index.
                        Logger.e(TAG, e.toString());
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return uploads;
    }

}
