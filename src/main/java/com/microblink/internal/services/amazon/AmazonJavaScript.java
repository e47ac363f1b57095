/*
 * Immutable pair of scrape script text and its modification time, delivered by
 * AmazonService.javaScript.
 */
package com.microblink.internal.services.amazon;

import com.microblink.internal.Utility;

final class AmazonJavaScript {

    private final String js;
    private final int modTime;

    AmazonJavaScript() {
        this(null, 0);
    }

    AmazonJavaScript(String js, int modTime) {
        this.js = js;
        this.modTime = modTime;
    }

    public String js() {
        return js;
    }

    public int modTime() {
        return modTime;
    }

    /**
     * True only when modTime is 0 and js is null or empty, which is exactly the state the
     * no-argument constructor builds.
     */
    public boolean noUpdatedNeeded() {
        return modTime == 0 && Utility.isNullOrEmpty(js);
    }

    @Override
    public String toString() {
        return "AmazonJavaScript{" +
                "js='" + js + '\'' +
                ", modTime=" + modTime +
                '}';
    }
}
