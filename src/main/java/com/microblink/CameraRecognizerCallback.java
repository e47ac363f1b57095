/*
 * Adds listener hooks for a confirmed picture file, errors, denied permission, and preview start
 * and stop.
 */
package com.microblink;

import java.io.File;

public interface CameraRecognizerCallback extends RecognizerCallback {
    void onConfirmPicture(File file);

    void onException(Throwable throwable);

    void onPermissionDenied();

    void onPreviewStarted();

    void onPreviewStopped();
}
