/*
 * Removes parentheses and hyphens from a phone number's text for use as a lookup key. A null
 * number, null or empty text, or an exception during replacement gives null, and the exception is
 * logged.
 */
package com.microblink.internal.services.lookup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.phone.PhoneNumber;
import com.microblink.internal.phone.PhoneNumberFormatter;

public final class BlinkPhoneNumberFormatter implements PhoneNumberFormatter {

    @Nullable
    @Override
    public String format(@NonNull final PhoneNumber phoneNumber) {

        if (phoneNumber != null) {
            final String number = phoneNumber.number();
            try {
                // The class covers only '(', ')' and '-', so spaces stay: "(555) 123-4567" becomes
                // "555 1234567".
                return !Utility.isNullOrEmpty(number) ? number.replaceAll("[()-]", "") : null;
            } catch (final Exception e) {
                Logger.e(BlinkPhoneNumberFormatter.class, e.toString());
                return null;
            }
        } else {
            return null;
        }
    }
}
