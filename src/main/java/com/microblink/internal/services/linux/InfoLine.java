/*
 * Holds one extra text line attached to a product in the reply JSON, bound by Gson through
 * SerializedName; LinuxInfoLineMapper turns it into an OcrAdditionalLine.
 */
package com.microblink.internal.services.linux;

import com.google.gson.annotations.SerializedName;
import com.microblink.StringType;

public final class InfoLine {

    /**
     * This field is a primitive, so it reads 0 when the key is absent.
     */
    @SerializedName("line")
    private int line;
    @SerializedName("text")
    private StringType text;
    @SerializedName("type")
    private StringType type;

    public int line() {
        return line;
    }

    public StringType text() {
        return text;
    }

    @Override
    public String toString() {
        return "InfoLine{" +
                "line=" + line +
                ", text=" + text +
                ", type=" + type +
                '}';
    }

    public StringType type() {
        return type;
    }
}
