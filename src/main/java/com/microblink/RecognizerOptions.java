/*
 * Holds the settings for one recognition call: the OCR recognizer plus async and walmartOcr flags,
 * both false until set through the chaining setters, as RecognizerDispatcher does for each
 * dispatched frame.
 */
package com.microblink;

final class RecognizerOptions {

    private OcrRecognizer recognizer;
    private boolean async;
    private boolean walmartOcr;

    /**
     * The recognizer is stored as given, with no null check.
     */
    public RecognizerOptions(OcrRecognizer recognizer) {
        this.async = false;
        this.walmartOcr = false;
        this.recognizer = recognizer;
    }

    public RecognizerOptions async(boolean async) {
        this.async = async;
        return this;
    }

    public boolean async() {
        return async;
    }

    public OcrRecognizer recognizer() {
        return recognizer;
    }

    @Override
    public String toString() {
        return "RecognizerOptions{" +
                "recognizer=" + recognizer +
                ", async=" + async +
                ", walmartOcr=" + walmartOcr +
                '}';
    }

    /**
     * Returns this so setters chain after the constructor.
     */
    public RecognizerOptions walmartOcr(boolean walmart) {
        this.walmartOcr = walmart;
        return this;
    }

    public boolean walmartOcr() {
        return walmartOcr;
    }
}
