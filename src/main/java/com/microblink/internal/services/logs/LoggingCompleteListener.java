/*
 * Completion callback for the logging tasks. It logs a non-empty result string at debug level.
 * getResult throws when the task failed or was cancelled; that exception is caught and logged as
 * an error instead of propagating.
 */
package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;

public final class LoggingCompleteListener implements OnCompleteListener<String> {

    private static final String TAG = "LoggingCompleteListener";

    @Override
    public void onComplete(@NonNull Task<String> task) {
        try {
            String response = task.getResult();
            if (!Utility.isNullOrEmpty(response)) {
                Logger.d(TAG, response);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }
}
