/*
 * Immutable pair of a package name and a date, produced by parsing a product-intelligence string.
 * Both fields are final and are returned as given, so the Date object is shared rather than
 * copied.
 */
package com.microblink.internal.intelligence;

import java.util.Date;

public final class ProductIntelKey {

    private final String packageName;
    private final Date date;

    public ProductIntelKey(String name, Date _date) {
        this.packageName = name;
        this.date = _date;
    }

    public Date date() {
        return this.date;
    }

    public String packageName() {
        return this.packageName;
    }

    @Override
    public String toString() {
        return "ProductIntelKey{" +
                "packageName='" + packageName + '\'' +
                ", date=" + date +
                '}';
    }
}
