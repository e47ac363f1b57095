/*
 * Formats a parsed number as "+", its country code and the number with dashes turned into spaces
 * and parentheses dropped; a null or empty number gives null.
 */
package com.microblink.internal.services.google;

import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.phone.PhoneNumber;
import com.microblink.internal.phone.PhoneNumberFormatter;

public final class GooglePhoneNumberFormatter implements PhoneNumberFormatter {

    @Override
    public String format(PhoneNumber number) {
        if (number == null || Utility.isNullOrEmpty(number.number())) {
            return null;
        }
        // String.replace with CharSequences matches literally, so these are plain characters, not
        // patterns.
        final String regex = "-";
        final String regex2 = "(";
        final String regex3 = ")";

        try {
            String plainPhone = number.number().replace(regex, " ")
                    .replace(regex2, "")
                    .replace(regex3, "");
            // Example: country code 1 and "(555)010-0000" give "555010 0000" and then "+1555010
            // 0000", with nothing between code and number.
            StringBuilder sb = new StringBuilder();
            sb.append("+")
                    .append(number.countryCode())
                    .append(plainPhone);

            return sb.toString();
        } catch (Exception e) {
            Logger.e(GooglePhoneNumberFormatter.class, e.toString());
        }

        return null;
    }
}
