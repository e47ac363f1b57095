/*
 * Converts one InfoLine into an OcrAdditionalLine, copying the line number and, where present, the
 * text and the type together with their confidences.
 */
package com.microblink.internal.services.linux;

import static com.microblink.TypeValueUtils.confidence;
import static com.microblink.TypeValueUtils.value;

import com.microblink.EntityMapper;
import com.microblink.StringType;
import com.microblink.internal.OcrAdditionalLine;

public final class LinuxInfoLineMapper implements EntityMapper<OcrAdditionalLine, InfoLine> {

    @Override
    public OcrAdditionalLine transform(InfoLine value) {

        OcrAdditionalLine result = new OcrAdditionalLine();

        result.lineNumber = value.line();

        StringType text = value.text();
        // The value itself must be non-null, since value.line() above dereferences it. A null text
        // or type just leaves those OcrAdditionalLine fields untouched.
        if (text != null) {
            result.lineText = value(text);
            result.textConfidence = confidence(text);
        }

        StringType type = value.type();
        if (type != null) {
            result.type = value(type);
            result.typeConfidence = confidence(type);
        }

        return result;
    }
}
