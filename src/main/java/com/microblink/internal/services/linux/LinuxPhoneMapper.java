/*
 * Wraps one recognized phone string in an OcrPhone, keeping only its text and no confidence; the
 * caller drops null entries before calling.
 */
package com.microblink.internal.services.linux;

import com.microblink.EntityMapper;
import com.microblink.StringType;
import com.microblink.internal.OcrPhone;

public final class LinuxPhoneMapper implements EntityMapper<OcrPhone, StringType> {

    @Override
    public OcrPhone transform(StringType value) {
        OcrPhone result = new OcrPhone();
        result.itemText = value.value();
        return result;
    }
}
