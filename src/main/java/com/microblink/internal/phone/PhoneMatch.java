/*
 * Wraps one phone number as a lookup key; equality and hash delegate to the number, so two matches
 * with equal numbers, or both null, act as the same key, e.g. in a coordinator's lookup map.
 */
package com.microblink.internal.phone;

public class PhoneMatch {

    private PhoneNumber phoneNumber;

    public PhoneMatch(PhoneNumber number) {
        this.phoneNumber = number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhoneMatch phoneMatch = (PhoneMatch) o;

        return phoneNumber != null ? phoneNumber.equals(phoneMatch.phoneNumber) : phoneMatch.phoneNumber == null;
    }

    @Override
    public int hashCode() {
        return phoneNumber != null ? phoneNumber.hashCode() : 0;
    }

    public PhoneNumber phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "PhoneMatch{" +
                "number=" + phoneNumber +
                '}';
    }
}
