package com.microblink;

/**
 * Purchase date and total read again from the frames with their colours inverted, for receipts
 * that print them light on dark.
 */
final class InvertedText {

    /**
     * Date and time as one text, for example "01/31/2020 13:45".
     */
    private final StringType dateTime;
    /**
     * Either field may be null. The transformers return null instead of building an instance with
     * both fields null.
     */
    private final FloatType total;

    InvertedText(StringType dateTime, FloatType total) {
        this.dateTime = dateTime;
        this.total = total;
    }

    StringType dateTime() {
        return dateTime;
    }

    FloatType total() {
        return total;
    }

    @Override
    public String toString() {
        return "InvertedText{" +
                "dateTime=" + dateTime +
                ", total=" + total +
                '}';
    }
}
