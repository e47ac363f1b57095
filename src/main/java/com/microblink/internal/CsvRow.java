package com.microblink.internal;

import java.util.List;
import java.util.Map;

/**
 * One row of a CSV input.
 */
public final class CsvRow {

    /**
     * This counts rows, not physical lines. The header is not counted, and a quoted line break
     * stays within one row.
     */
    private final long originalLineNumber;
    private final Map<String, Integer> header;
    private final List<String> fields;

    CsvRow(long originalLineNumber, Map<String, Integer> header, List<String> fields) {
        this.originalLineNumber = originalLineNumber;
        this.header = header;
        this.fields = fields;
    }

    /**
     * @return the field at the index, or null when the row is shorter
     */
    public String field(int index) {
        return index >= 0 && index < fields.size() ? fields.get(index) : null;
    }

    /**
     * @return the field under the header name, or null when there is no such column in this row
     */
    public String field(String name) {
        // Without a header row the map is empty, so every lookup by name gives null.
        Integer index = header.get(name);
        return index != null ? field(index) : null;
    }

    public int fieldCount() {
        return fields.size();
    }

    @Override
    public String toString() {
        return "CsvRow{" +
                "originalLineNumber=" + originalLineNumber +
                ", fields=" + fields +
                '}';
    }
}
