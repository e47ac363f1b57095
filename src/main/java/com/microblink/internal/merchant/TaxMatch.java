package com.microblink.internal.merchant;

/**
 * Class representing a potential tax id match used to lookup a store.
 * Essentially a wrapper of a single raw string attribute.
 */
public class TaxMatch {

    /**
     * May be null; equals and hashCode treat two null ids as equal.
     */
    private String taxId;

    public TaxMatch(String taxId) {
        this.taxId = taxId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TaxMatch taxMatch = (TaxMatch) o;

        // Equality by tax id value, so the same id works as a single coordinator key.
        return taxId != null ? taxId.equals(taxMatch.taxId) : taxMatch.taxId == null;
    }

    @Override
    public int hashCode() {
        return taxId != null ? taxId.hashCode() : 0;
    }

    public String taxId() {
        return taxId;
    }

    @Override
    public String toString() {
        return "TaxMatch{" +
                "taxId='" + taxId + '\'' +
                '}';
    }
}
