/*
 * Builds an international phone string from a country code and a local number by removing
 * parentheses, dashes and whitespace. A null number, or an empty local part, gives null.
 */
package com.microblink.internal.services.yelp;

import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.phone.PhoneNumber;
import com.microblink.internal.phone.PhoneNumberFormatter;

import java.util.regex.PatternSyntaxException;

public final class YelpPhoneFormatter implements PhoneNumberFormatter {

    @Override
    public String format(PhoneNumber number) {
        if (number == null) {
            return null;
        }

        String parsed = number.number();
        if (Utility.isNullOrEmpty(parsed)) {
            return null;
        }

        int countryCode = number.countryCode();

        try {
            // Example: country code 1 and "(555) 123-4567" become "+15551234567".
            return "+" + countryCode + parsed.replaceAll("[()-]", "").replaceAll("\\s+", "");
        } catch (PatternSyntaxException e) {
            Logger.e(YelpPhoneFormatter.class, e.toString());
            return null;
        }
    }
}
