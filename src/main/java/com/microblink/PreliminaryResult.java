package com.microblink;

/**
 * Represents a {@link Receipt} being processed during the scan on the thread allocated for
 * processing a scan operation. A further update for this type is not guaranteed, so the product
 * data it holds may not be final.
 */
public class PreliminaryResult implements RecognizerResult {

    /**
     * Snapshot taken during scanning; it may be replaced by later, final results.
     */
    private ScanResults results;
    private Media media;
    /**
     * True while line items are still being collected; false means the data is final.
     */
    private boolean processing;

    /**
     * Creates a new instance of the preliminary result which contains scan results and last saved
     * media before the scans are returned.
     *
     * @param results the results
     * @param media   the media
     */
    public PreliminaryResult(ScanResults results, Media media) {
        // Defaults to not processing, so the results are treated as final.
        this(results, media, false);
    }

    /**
     * Creates a new instance of the preliminary result which contains scan results, last saved media
     * before the scans are returned, and information if the line items are still being recognized
     * or data collection is in progress.
     *
     * @param results    the results
     * @param media      the media
     * @param processing set this flag to true if the data is still in the collection process and
     *                   is not finalized
     */
    public PreliminaryResult(ScanResults results, Media media, boolean processing) {
        this.results = results;
        this.media = media;
        this.processing = processing;
    }

    /**
     * @return the media associated with the preliminary results
     */
    public Media media() {
        return media;
    }

    /**
     * Sets the processing flag based on whether the data is still being collected or not.
     *
     * @param processing set this flag to true if the data is still in the collection process and
     *                   is not finalized
     */
    public void processing(boolean processing) {
        // Mutable even though the other fields are not, so the same instance can be marked final
        // later.
        this.processing = processing;
    }

    /**
     * @return {@code true} if the data is still being processed or {@code false} if the results
     * are final
     */
    public boolean processing() {
        return processing;
    }

    /**
     * @return the scan results
     */
    public ScanResults results() {
        return results;
    }

    @Override
    public String toString() {
        return "PreliminaryResult{" +
                "results=" + results +
                ", media=" + media +
                ", processing=" + processing +
                '}';
    }
}
