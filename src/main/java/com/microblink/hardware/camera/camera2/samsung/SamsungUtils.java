/*
 * Reports a Samsung device when brand or manufacturer equals "Samsung", ignoring case, and false
 * if either field is null.
 */
package com.microblink.hardware.camera.camera2.samsung;

import android.os.Build;

public class SamsungUtils {

    public static boolean isSamsungDevice() {
        return Build.BRAND != null && Build.MANUFACTURER != null && (Build.BRAND.compareToIgnoreCase("Samsung") == 0 || Build.MANUFACTURER.compareToIgnoreCase("Samsung") == 0);
    }
}
