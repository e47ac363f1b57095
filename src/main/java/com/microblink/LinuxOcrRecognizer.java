/*
 * Implements OcrRecognizer by sending a RecognizerDataItem through a LinuxRepository built on
 * LinuxServiceImpl. The LinuxResponse it gets back is turned into an OcrResult by a new
 * LinuxResultsTransformer.
 */
package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.internal.services.linux.LinuxRepository;
import com.microblink.internal.services.linux.LinuxResponse;
import com.microblink.internal.services.linux.LinuxResultsTransformer;
import com.microblink.internal.services.linux.LinuxServiceImpl;

final class LinuxOcrRecognizer implements OcrRecognizer {

    private LinuxRepository repository;

    LinuxOcrRecognizer(@NonNull final Context context) {
        this.repository = new LinuxRepository(
                new LinuxServiceImpl(context)
        );
    }

    // Executes linux receipt recognition.
    @NonNull
    @Override
    public OcrResult perform(final RecognizerDataItem item) {
        // The repository call and the transform both run on whichever thread calls perform.
        final LinuxResponse response = repository.recognize(item);
        return new LinuxResultsTransformer().transform(response);
    }

}
