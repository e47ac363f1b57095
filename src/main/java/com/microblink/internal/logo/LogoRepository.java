/*
 * Wraps a LogoService with null handling and error logging for merchant banner ids, friendly names
 * and logo recognition. Strings are unwrapped from StringType before each service call.
 * Recognition from a file decodes the file into a Bitmap and reuses the Bitmap path.
 */
package com.microblink.internal.logo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.microblink.StringType;
import com.microblink.TypeValueUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.LogoResult;
import com.microblink.internal.Utility;

import java.io.File;
import java.util.ArrayList;

public final class LogoRepository {

    private static final String TAG = "LogoRepository";

    private LogoService service;

    public LogoRepository(Context context) {
        // The public constructor always uses LogoServiceImpl with the application context.
        this(new LogoServiceImpl(context.getApplicationContext()));
    }

    private LogoRepository(LogoService service) {
        this.service = service;
    }

    public int bannerId(StringType merchant) {
        return this.service.bannerId(TypeValueUtils.value(merchant));
    }

    public StringType friendlyName(StringType data) {
        String name = TypeValueUtils.value(data);
        // A missing or empty name skips the service, and a friendly name that is found keeps the
        // confidence of the input value.
        if (!Utility.isNullOrEmpty(name)) {
            String result = this.service.friendlyName(name);
            if (!Utility.isNullOrEmpty(result)) {
                return  TypeValueUtils.valueOf(result, data.confidence());
            }
        }
        return null;
    }

    public LogoResult logo(Bitmap bmp) {
        try {
            ArrayList<LogoResult> result = this.service.logo(bmp);
            if (!Utility.isNullOrEmpty(result)) {
                // Only the first recognised logo is returned; empty results and exceptions both
                // give null.
                return Utility.getFirst(result);
            }
        } catch (Exception e) {
            Logger.e(LogoRepository.TAG, e.toString());
        }
        return null;
    }

    public LogoResult logo(File file) {
        try {
            // A null file throws here, and the error is logged and returned as null.
            return logo(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } catch (Exception e) {
            Logger.e(LogoRepository.TAG, e.toString());
        }
        return null;
    }
}
