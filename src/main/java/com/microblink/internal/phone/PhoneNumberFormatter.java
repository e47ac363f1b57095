package com.microblink.internal.phone;

/**
 * Formatted representation of a phone number.
 */
public interface PhoneNumberFormatter {
    /**
     * Provides a formatted phone number string.
     *
     * @param phoneNumber object representation of phone number
     * @return formatted string of a phone number
     */
    String format(PhoneNumber phoneNumber);
}
