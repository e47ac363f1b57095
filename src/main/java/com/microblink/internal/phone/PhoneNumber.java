/*
 * Mutable phone number whose setters return this, so a number can be built in one expression.
 * Equality and hashing use both the country code and the number.
 */
package com.microblink.internal.phone;

public final class PhoneNumber {

    /**
     * Stays 1 unless countryCode(int) is called, so a number set alone compares as having code 1.
     */
    private int countryCode = 1;

    private String number;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhoneNumber that = (PhoneNumber) o;

        if (countryCode != that.countryCode) return false;
        return number != null ? number.equals(that.number) : that.number == null;
    }

    @Override
    public int hashCode() {
        int result = countryCode;
        // Combines both fields that equals compares, keeping equal numbers in the same hash
        // bucket.
        result = 31 * result + (number != null ? number.hashCode() : 0);
        return result;
    }

    public int countryCode() {
        return countryCode;
    }

    public PhoneNumber countryCode(int countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public PhoneNumber number(String number) {
        this.number = number;
        return this;
    }

    public String number() {
        return number;
    }

    @Override
    public String toString() {
        return "PhoneNumber{" +
                "countryCode=" + countryCode +
                ", number='" + number + '\'' +
                '}';
    }
}
