/*
 * Turns each raw line into an AdditionalLine, pairing its type and its text each with its
 * confidence; the line number is copied as is.
 */
package com.microblink.internal;

import com.microblink.AdditionalLine;
import com.microblink.EntityMapper;
import com.microblink.TypeValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the raw extra lines of a product; null input gives an empty list.
 */
public final class AdditionalLinesMapper implements EntityMapper<List<AdditionalLine>, ArrayList<OcrAdditionalLine>> {

    @Override
    public List<AdditionalLine> transform(ArrayList<OcrAdditionalLine> lines) {
        List<AdditionalLine> result = new ArrayList<>();
        if (lines != null) {
            for (OcrAdditionalLine line : lines) {
                // Null entries are skipped, so the result can be shorter than the input.
                if (line != null) {
                    result.add(new AdditionalLine(
                            TypeValueUtils.valueOf(line.type, line.typeConfidence),
                            TypeValueUtils.valueOf(line.lineText, line.textConfidence),
                            line.lineNumber));
                }
            }
        }
        // Always a new list, even for null or empty input.
        return result;
    }
}
