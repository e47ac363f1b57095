package com.microblink;

import com.microblink.internal.Utility;

import java.util.Map;

/**
 * Takes the first date (with its time) and the first total found across the inverted frames, in
 * frame order; null when neither was found.
 */
final class InvertedTextOcrTransformer implements EntityMapper<InvertedText, Map<Integer, OcrResult>> {

    @Override
    public InvertedText transform(Map<Integer, OcrResult> results) {
        StringType dateTime = null;
        FloatType total = null;
        if (results != null) {
            // The map's iteration order decides which frame wins. Only the first non-empty date
            // and the first total passing the threshold are kept.
            for (OcrResult result : results.values()) {
                if (result == null) {
                    continue;
                }
                if (dateTime == null && !Utility.isNullOrEmpty(result.date)) {
                    // Date and time are joined by a space, and the date's confidence is used for
                    // both.
                    dateTime = TypeValueUtils.valueOf(Utility.isNullOrEmpty(result.time) ? result.date : result.date + " " + result.time,
                            result.dateConfidence);
                }
                if (total == null && Utility.checkMinPriceThreshold(result.total) != 0.0f) {
                    total = TypeValueUtils.valueOf(result.total, result.totalConfidence);
                }
            }
        }
        return dateTime == null && total == null ? null : new InvertedText(dateTime, total);
    }
}
