/*
 * Reports device facts: a per-install identifier kept in the default shared preferences, and
 * whether the processor can run the SDK's native code. The compatibility answer is worked out
 * once, at class initialization, by checking the CPU ABI and, only for armeabi-v7a, scanning
 * /proc/cpuinfo for NEON; isProcessorCompatible then just returns the stored flag.
 */
package com.microblink.internal;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import com.microblink.hardware.DeviceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public final class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    private static final boolean NEON_REQUIRED = true;

    private DeviceUtils() throws IllegalAccessException {
        // Make this class not instantiable and non accessible via reflection
        throw new IllegalAccessException();
    }

    private static final String UNIQUE_ID_KEY = "com.microblink.device.id.SECURE_DEVICE_ID";

    /**
     * Evaluated once at class load, and the short-circuit means hasNeon reads /proc/cpuinfo only
     * on armeabi-v7a devices; an arm64-v8a device, for example, counts as compatible without the
     * file being read.
     */
    private static boolean sProcessorCompatible = !isArm7Processor() || (hasNeon() == NEON_REQUIRED);

    public static String idfv(final Context context) {
        try {
            String savedId = PreferenceManager.getDefaultSharedPreferences(context).getString(UNIQUE_ID_KEY, null);
            if (!Utility.isNullOrEmpty(savedId)) {
                return savedId;
            }
            // No stored value yet, so a random UUID is generated and saved with apply, which
            // writes asynchronously; later calls return this same ID.
            savedId = UUID.randomUUID().toString();
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(UNIQUE_ID_KEY, savedId).apply();
            return savedId;
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            // On any failure a fresh UUID is returned without being stored, so repeated failing
            // calls give different IDs.
            return UUID.randomUUID().toString();
        }
    }
    
    /**
     * Determine whether current device is ARM7
     * @return true if device is ARM7, false otherwise
     */
    public static boolean isArm7Processor() {
        return Build.CPU_ABI.equals("armeabi-v7a");
    }

    /**
     * Determines whether current device is compatible with SDK
     * @return true if this device is compatible, false otherwise
     */
    public static boolean isProcessorCompatible() {
        return sProcessorCompatible;
    }

    private static boolean hasNeon() {
        File cpuInfo = new File("/proc/cpuinfo");
        if (cpuInfo.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                String line;
                while ((line = br.readLine()) != null) {
                    // A plain substring match on any line, such as the features line, counts as
                    // NEON support.
                    if (line.contains("neon")) {
                        br.close();
                        return true;
                    }
                }
                br.close();
            } catch (IOException e) {
                Logger.e(DeviceManager.class, e, "Cannot read /proc/cpuinfo to obtain whether NEON is supported. Will assume it is (and risk crash).");
                return true;
            }
        } else {
            Logger.e(DeviceManager.class, "File /proc/cpuinfo seems to be missing. Cannot determine whether NEON is supported. Will assume it is (and risk crash).");
            return true;
        }
        return false;
    }
}
