package com.microblink;

/**
 * A callback to notify interested parties when certain recognition events have occurred.  This
 * includes determining when results occur due to any previous processing of frames and when
 * recognition is finished and exceptions.
 */
public interface RecognizerCallback {

    void onRecognizerResultsChanged(RecognizerResult recognizerResult);

    void onRecognizerDone(ScanResults scanResults, Media media);

    void onRecognizerException(Throwable t);

}
