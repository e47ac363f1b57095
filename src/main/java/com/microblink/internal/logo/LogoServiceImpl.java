/*
 * Implements LogoService with MerchantManager for banner ids and friendly names and with the
 * Recognizer singleton for logo recognition. The native library is loaded when the class is
 * initialised. Recognition errors are logged and produce an empty list.
 */
package com.microblink.internal.logo;

import android.content.Context;
import android.graphics.Bitmap;

import com.microblink.MerchantManager;
import com.microblink.NativeLibraryLoader;
import com.microblink.Recognizer;
import com.microblink.internal.Logger;
import com.microblink.internal.LogoResult;
import com.microblink.internal.Utility;

import java.util.ArrayList;

final class LogoServiceImpl implements LogoService {

    static {
        NativeLibraryLoader.loadNativeLibrary();
    }

    private static final String TAG = "LogoServiceImpl";

    private final Context context;

    LogoServiceImpl(Context context) {
        // Keeping only the application context stops this service from holding on to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public int bannerId(String name) {
        return MerchantManager.getInstance(this.context).bannerId(name);
    }

    @Override
    public String friendlyName(String name) {
        return MerchantManager.getInstance(this.context).friendlyName(name);
    }

    @Override
    public ArrayList<LogoResult> logo(Bitmap bmp) {
        try {
            return Recognizer.getInstance().recognizeLogo(bmp);
        } catch (Exception e) {
            Logger.e(LogoServiceImpl.TAG, e.toString());
        }

        // After an exception the caller gets an empty list, not null.
        return Utility.newArrayList(new LogoResult[0]);
    }
}
