/*
 * Wires an InvertedTextService backed by LinuxServiceImpl and hands callers two kinds of help:
 * checkIfNeedsInverted decides from the parsed date and amounts whether a second pass is needed.
 * The two check methods pass the file batch to that service unchanged and return its Task.
 */
package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.microblink.internal.MoneyUtils;
import com.microblink.internal.services.linux.LinuxResponse;
import com.microblink.internal.services.linux.LinuxServiceImpl;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Composition root for the inverted text feature.
 */
final class InvertedTextRepository {

    /**
     * Built once in the constructor, and every Task-returning call delegates to it.
     */
    private final InvertedTextService service;

    public InvertedTextRepository(@NonNull final Context context) {
        this.service = new InvertedTextServiceImpl(
                new LinuxServiceImpl(context)
        );
    }

    /**
     * Determine if we should perform inverted text check.
     */
    public boolean checkIfNeedsInverted(@Nullable final DateTime _dateTime,
                                        @Nullable final FloatType total,
                                        @Nullable final FloatType subtotal) {
        // A DateTime whose date() is null counts as missing, the same as a null DateTime.
        final boolean missingDate = _dateTime == null || _dateTime.date() == null;

        // True when the date is missing, or when MoneyUtils.nonZero holds for the subtotal but not
        // for the total, so a known date alone does not skip the check.
        return missingDate || (MoneyUtils.nonZero(subtotal) && !MoneyUtils.nonZero(total));
    }

    public Task<Map<Integer, LinuxResponse>> checkLinuxForMissingDateTotal(
            final Executor executor, final List<File> files, final String baseUrl,
            final String urlWithoutApn, final int maxRetries
    ) {
        return service.checkLinuxForMissingDateTotal(
                executor, files, baseUrl, urlWithoutApn, maxRetries
        );
    }

    public Task<Map<Integer, OcrResult>> checkOcrForMissingDateTotal(
            final Executor executor, final List<File> files, final String baseUrl,
            final String url, final int width, int height, boolean isResizedFormat
    ) {
        return service.checkOcrForMissingDateTotal(
                executor, files, baseUrl, url, width, height, isResizedFormat
        );
    }
}
