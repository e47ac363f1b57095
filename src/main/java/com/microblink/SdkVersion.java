/*
 * Reports fixed build identifiers: a numeric version code, a version name and a short source
 * revision string.
 */
package com.microblink;

public final class SdkVersion {
    private SdkVersion() {}

    public static int versionCode() {
        return 15952;
    }

    public static String versionName() {
        return "1.2.7.3252";
    }

    public static String sha() {
        return "dcc2c1f1";
    }
}
