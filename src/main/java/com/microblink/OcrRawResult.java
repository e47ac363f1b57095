/*
 * Holds one text string set at construction and exposes it as a RecognizerResult.
 */
package com.microblink;

/**
 * Raw text of one recognized frame.
 */
public final class OcrRawResult implements RecognizerResult {

    private final String rawResults;

    public OcrRawResult(String rawResults) {
        this.rawResults = rawResults;
    }

    public String rawResults() {
        return rawResults;
    }

    @Override
    public String toString() {
        return "OcrRawResult{" +
                "rawResults='" + rawResults + '\'' +
                '}';
    }
}
