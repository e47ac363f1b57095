/*
 * Immutable record of one frame to upload: the file, the frame's position, and the receipt id it
 * belongs to.
 */
package com.microblink;

import java.io.File;

/** Information about an frame to be uploaded */
final class FrameUpload {

    private final File file;
    /**
     * Zero-based position from upload, or the number parsed from a retry file name; the upload
     * request sends it plus one.
     */
    private final int index;
    private final String id;

    public FrameUpload(File file, int index, String id) {
        this.file = file;
        this.index = index;
        this.id = id;
    }

    public File file() {
        return this.file;
    }

    public String id() {
        return this.id;
    }

    public int index() {
        return this.index;
    }

    @Override
    public String toString() {
        return "FrameUpload{" +
                "file=" + file +
                ", index=" + index +
                ", id='" + id + '\'' +
                '}';
    }
}
