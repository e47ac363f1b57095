/*
 * Immutable result of one frame upload: the frame it refers to, whether the request succeeded, and
 * a message.
 */
package com.microblink;

/** Information about frame upload status result */
final class FrameUploadStatus {

    private final FrameUpload data;
    private final boolean successful;
    /**
     * On success this is the response body, or empty if the body was null. On failure it is the
     * error text from the response or exception.
     */
    private final String message;

    public FrameUploadStatus(FrameUpload data, boolean successful, String message) {
        this.data = data;
        this.successful = successful;
        this.message = message;
    }

    public FrameUpload data() {
        return this.data;
    }
    public String message() {
        return this.message;
    }
    public boolean successful() {
        return this.successful;
    }

    @Override
    public String toString() {
        return "FrameUploadStatus{" +
                "data=" + data +
                ", successful=" + successful +
                ", message='" + message + '\'' +
                '}';
    }
}
