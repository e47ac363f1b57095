/*
 * Wraps one Licensee as the "licensee" object of the license POST body. equals and hashCode
 * delegate to that licensee, and two null licensees count as equal.
 */
package com.microblink.internal.services.license;

import com.google.gson.annotations.SerializedName;

public class License {

    @SerializedName("licensee")
    private Licensee licensee;

    public License(Licensee licensee) {
        this.licensee = licensee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass is never equal to a License.
        if (o == null || License.class != o.getClass()) return false;

        License license = (License) o;

        return licensee != null ? licensee.equals(license.licensee) : license.licensee == null;
    }

    @Override
    public int hashCode() {
        return licensee != null ? licensee.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "License{" +
                "licensee=" + licensee +
                '}';
    }
}
