/*
 * Builds a phone lookup key from the first OCR phone only, formatting its text; an empty array
 * yields null and any later phones are ignored.
 */
package com.microblink.internal.phone;

import com.microblink.EntityMapper;
import com.microblink.internal.OcrPhone;
import com.microblink.internal.Utility;

public final class PhoneMatchMapper implements EntityMapper<PhoneMatch, OcrPhone[]> {
    @Override
    public PhoneMatch transform(OcrPhone[] phones) {
        if (phones.length > 0) {
            final OcrPhone phone = phones[0];
            return new PhoneMatch((new PhoneNumber()).number(Utility.formatPhone(phone.itemText)));
        }
        else{
            return null;
        }
    }
}
