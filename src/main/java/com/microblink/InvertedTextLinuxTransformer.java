/*
 * Folds the cloud OCR responses of the inverted frames into one InvertedText. It walks the map
 * values in the map's own iteration order, skipping null responses, and keeps the first usable
 * date and the first usable total independently.
 */
package com.microblink;

import com.microblink.internal.Utility;
import com.microblink.internal.services.linux.LinuxResponse;

import java.util.Map;

/**
 * Takes the first date (with its time) and the first total found across the inverted frames, in
 * frame order; null when neither was found.
 */
final class InvertedTextLinuxTransformer implements EntityMapper<InvertedText, Map<Integer, LinuxResponse>> {

    @Override
    public InvertedText transform(Map<Integer, LinuxResponse> responses) {
        StringType dateTime = null;
        FloatType total = null;
        if (responses != null) {
            for (LinuxResponse response : responses.values()) {
                if (response == null) {
                    continue;
                }
                // A date found without a time stays alone; otherwise the time is appended after
                // one space ("D" and "T" give "D T"), and the date's confidence is kept.
                String date = TypeValueUtils.value(response.date());
                if (dateTime == null && !Utility.isNullOrEmpty(date)) {
                    String time = TypeValueUtils.value(response.time());
                    dateTime = TypeValueUtils.valueOf(Utility.isNullOrEmpty(time) ? date : date + " " + time,
                            TypeValueUtils.confidence(response.date()));
                }
                FloatType responseTotal = response.total();
                // A total that checkMinPriceThreshold turns into 0 is skipped, so a later response
                // can still supply it.
                if (total == null && responseTotal != null && Utility.checkMinPriceThreshold(responseTotal.value()) != 0.0f) {
                    total = responseTotal;
                }
            }
        }
        // If only one field was found, the other stays null in the result.
        return dateTime == null && total == null ? null : new InvertedText(dateTime, total);
    }
}
