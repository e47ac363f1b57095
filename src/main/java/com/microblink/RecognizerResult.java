package com.microblink;

/**
 * Marker for every result the recognizer publishes through
 * {@link RecognizerCallback#onRecognizerResultsChanged(RecognizerResult)}.
 */
public interface RecognizerResult {
}
