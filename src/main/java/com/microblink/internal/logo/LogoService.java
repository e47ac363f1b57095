/*
 * Merchant naming and logo recognition operations that LogoRepository calls with plain strings and
 * bitmaps.
 */
package com.microblink.internal.logo;

import android.graphics.Bitmap;

import com.microblink.internal.LogoResult;

import java.util.ArrayList;

public interface LogoService {
    int bannerId(String name);

    String friendlyName(String name);

    ArrayList<LogoResult> logo(Bitmap bmp);
}
