/*
 * Builds an AddressMatch from the street, city, state and zip of an OCR result. It returns null
 * when none of the four has text.
 */
package com.microblink.internal.merchant;

import com.microblink.EntityMapper;
import com.microblink.OcrResult;
import com.microblink.internal.Utility;

public final class AddressMatchMapper implements EntityMapper<AddressMatch, OcrResult> {

    @Override
    public AddressMatch transform(final OcrResult ocrResult) {

        final String city = ocrResult.city;
        final String state = ocrResult.state;
        final String street = ocrResult.street;
        final String zip = ocrResult.zip;

        //is all parts of the address null
        final boolean isNull = Utility.isNullOrEmpty(city)
                && Utility.isNullOrEmpty(state)
                && Utility.isNullOrEmpty(street)
                && Utility.isNullOrEmpty(zip);

        // Null only if all four are null or empty. With just zip "12345" present, a match is built
        // whose other fields keep the raw values, empty strings included.
        return isNull ? null : new AddressMatch(
                street,
                city,
                state,
                zip
        );

    }
}
