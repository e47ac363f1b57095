/*
 * Receives recognition results, exceptions, and int-valued processing-state and blur-score
 * updates.
 */
package com.microblink;

import androidx.annotation.NonNull;

interface RecognizeDataCallback {
    void onRecognizerResult(@NonNull RecognizerResult result);

    void onRecognizerException(@NonNull RecognizerException exception);

    void onProcessStateChanged(int state);

    void onBlurScoreChange(int blurScore);
}
