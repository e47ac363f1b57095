package com.microblink.internal;

/**
 * Raw phone number line from the scanner; filled by native code and by the cloud OCR mapper.
 */
public final class OcrPhone {
    /**
     * Stays null until it is set; toString then shows 'null'.
     */
    public String itemText;

    @Override
    public String toString() {
        return "OcrPhone{" +
                "itemText='" + itemText + '\'' +
                '}';
    }
}
