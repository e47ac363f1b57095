package com.microblink.internal;

/**
 * Raw extra line under a product; confidences sit beside the values they rate.
 */
public final class OcrAdditionalLine {
    /**
     * Fields are set directly with no checks. Texts can stay null, and unset confidences stay 0.
     */
    public String type;
    public float typeConfidence;
    public String lineText;
    public float textConfidence;
    public int lineNumber;

    @Override
    public String toString() {
        return "OcrAdditionalLine{" +
                "type='" + type + '\'' +
                ", typeConfidence=" + typeConfidence +
                ", lineText='" + lineText + '\'' +
                ", textConfidence=" + textConfidence +
                ", lineNumber=" + lineNumber +
                '}';
    }
}
