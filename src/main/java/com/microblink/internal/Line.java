package com.microblink.internal;

import java.util.Arrays;

/**
 * Reusable buffer holding the fields of a line; the field array grows as needed.
 */
public class Line {

    private String[] fields;
    private int linePosition;
    private int lines;


    /**
     * size must be positive. With 0, the doubling in add stays at 0 and indexing throws.
     */
    Line(final int size) {
        fields = new String[size];
    }

    void add(String field) {
        if (linePosition == fields.length) {
            // Doubles the capacity, e.g. 4 becomes 8, so repeated adds cost amortised constant
            // time.
            fields = Arrays.copyOf(fields, fields.length * 2);
        }
        fields[linePosition++] = field;
    }

    Line clear() {
        linePosition = 0;
        lines = 1;
        return this;
    }

    /**
     * @return returns a clone of the internal array for caller to hold to.
     */
    String[] fields() {
        // The copy holds only the filled fields. Slots past linePosition from earlier lines are
        // left out.
        return Arrays.copyOf(fields, linePosition);
    }

    int lines() {
        return lines;
    }

    void lines(final int lines) {
        this.lines = lines;
    }
}
