/*
 * Takes the first phone entry's text as a StringType and ignores the rest; an empty array returns
 * null.
 */
package com.microblink.internal;

import com.microblink.EntityMapper;
import com.microblink.StringType;
import com.microblink.TypeValueUtils;

public final class OcrPhoneMapper implements EntityMapper<StringType, OcrPhone[]> {

  @Override
  public StringType transform(OcrPhone[] from) {
    return ((from.length > 0) ? TypeValueUtils.valueOf(from[0].itemText) : null);
  }
}
