package com.microblink.internal;

import com.microblink.DateTime;
import com.microblink.EntityMapper;
import com.microblink.StringType;
import com.microblink.TypeValueUtils;

import java.util.Date;

/**
 * Reads a date and time text (for example "MM/dd/yyyy HH:mm") into a {@link DateTime}; null when
 * the text is missing or does not parse.
 */
public final class StringTypeDateTimeTransformer implements EntityMapper<DateTime, StringType> {

    @Override
    public DateTime transform(StringType value) {
        String text = TypeValueUtils.value(value);
        if (Utility.isNullOrEmpty(text)) {
            return null;
        }
        Date date = DateUtils.parseDateTime(text);
        if (date == null) {
            return null;
        }
        // The date and the time both carry the confidence of the source text.
        float confidence = TypeValueUtils.confidence(value);
        // The time is set only when the trimmed text contains a space, so date-only text gives a
        // null time.
        return new DateTime()
                .dateTime(date)
                .date(TypeValueUtils.valueOf(DateUtils.shortDate(date), confidence))
                .time(text.trim().contains(" ") ? TypeValueUtils.valueOf(DateUtils.shortTime(date), confidence) : null);
    }
}
