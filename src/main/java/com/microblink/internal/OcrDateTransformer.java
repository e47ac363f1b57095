/*
 * Builds one DateTime from an OCR result's separate date and time values, each passed to DateUtils
 * with its own confidence.
 */
package com.microblink.internal;

import com.microblink.DateTime;
import com.microblink.EntityMapper;
import com.microblink.OcrResult;

public final class OcrDateTransformer implements EntityMapper<DateTime, OcrResult> {

  @Override
  public DateTime transform(OcrResult from) {
    return DateUtils.dateTimeFromSources(from.date, from.dateConfidence, from.time, from.timeConfidence);
  }
}
