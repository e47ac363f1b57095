/*
 * Runs after a frame upload: a successful upload deletes the frame file, and a failed one copies
 * it into the retry directory under a name that carries the frame index. Any exception is logged
 * and turns the result into null, including the one getResult throws when the upload task itself
 * failed.
 */
package com.microblink;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;

import java.io.File;

/** Deletes captured frame once successful, otherwise copies it to the retry directory */
final class FrameDeleteContinuation implements Continuation<FrameUploadStatus, FrameUploadStatus> {

    private static final String TAG = "FrameDeleteContinuation";
    private final Context context;
    public FrameDeleteContinuation(Context context) {
        this.context = context;
    }

    @Override
    public FrameUploadStatus then(Task<FrameUploadStatus> task) {
        try {
            final FrameUploadStatus status = task.getResult();
            if (status != null) {
                final FrameUpload data = status.data();
                final File frame = data.file();
                if (status.successful()) {
                    frame.delete();
                } else {
                    final File failed = IoUtils.retryRemoteDirectory(context);
                    failed.mkdirs();
                    // Builds <name>_<index>.<ext>; for example, r42_shot.jpg with index 2 becomes
                    // r42_shot_2.jpg, and FrameUploadRepository.retry reads the last underscore
                    // part back as the index.
                    final File dest = new File(failed.getAbsolutePath(), IoUtils.fileNameWithoutExtension(frame)
                            + "_" + data.index()
                            + "." + MimeTypeMap.getFileExtensionFromUrl(frame.getAbsolutePath()));

                    IoUtils.copy(frame, dest);
                }
            }
            return status;
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return null;
        }
    }
}
