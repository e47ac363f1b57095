/*
 * Defines one operation that turns a recognizer data item into an OcrResult.
 */
package com.microblink;

public interface OcrRecognizer {
    OcrResult perform(RecognizerDataItem item);
}
