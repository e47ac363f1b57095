/*
 * Value object holding a street, city, state and zip, any of which may be null. It compares and
 * hashes on all four.
 */
package com.microblink.internal.merchant;

public class AddressMatch {

    private String street, city, state, zip;

    public AddressMatch(final String street, final String city, final String state,
                        final String zip) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.zip = zip;
    }

    public String city() {
        return city;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Requires the exact class, so a subclass instance never equals an AddressMatch.
        if (o == null || AddressMatch.class != o.getClass()) {
            return false;
        }

        final AddressMatch that = (AddressMatch) o;

        // Each field is compared null-safely: two nulls match, and null against a value does not.
        // Two matches differing only by both having a null zip are equal.
        if (street != null ? !street.equals(that.street) : that.street != null) {
            return false;
        }

        if (city != null ? !city.equals(that.city) : that.city != null) {
            return false;
        }

        if (state != null ? !state.equals(that.state) : that.state != null) {
            return false;
        }

        return zip != null ? zip.equals(that.zip) : that.zip == null;

    }

    @Override
    public int hashCode() {

        // Combines the four fields with the factor 31, null counting as 0, in the same field order
        // equals checks. This keeps equal objects' hashes equal.
        int result = street != null ? street.hashCode() : 0;
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);

        return result;

    }

    public String state() {
        return state;
    }

    public String street() {
        return street;
    }

    public String zip() {
        return zip;
    }
}
