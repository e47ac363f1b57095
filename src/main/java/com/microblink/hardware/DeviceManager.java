package com.microblink.hardware;

import android.os.Build;

import com.microblink.internal.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Facts about the device's processor.
 */
public class DeviceManager {

    private static final String TAG = "DeviceManager";

    /**
     * @return the preferred ABI of this device, for example "arm64-v8a"
     */
    public static String getProcessorABI() {
        String[] abis = Build.SUPPORTED_ABIS;
        // SUPPORTED_ABIS is in order of preference. CPU_ABI is used only when that list is null or
        // empty.
        return abis != null && abis.length > 0 ? abis[0] : Build.CPU_ABI;
    }

    /**
     * @return the highest frequency in kHz any core can run at, or -1 when it can't be read
     */
    public static int getMaxCPUFrequency() {
        int max = -1;
        for (int core = 0; core < getNumberOfCores(); core++) {
            // The file holds the maximum in kHz; cores whose file can't be read are skipped.
            File file = new File("/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_max_freq");
            if (!file.canRead()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line = reader.readLine();
                if (line != null) {
                    // Keeps the largest value across cores, for example 1800000 and 2400000 give
                    // 2400000.
                    max = Math.max(max, Integer.parseInt(line.trim()));
                }
            } catch (Exception e) {
                // A malformed or unreadable value skips only that core; the others still count.
                Logger.e(TAG, e.toString());
            }
        }
        return max;
    }

    public static int getNumberOfCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
