/*
 * Parses character input into rows of string fields, one record at a time, reading single
 * characters from a BufferedReader whose mark and reset give one character of lookahead. When
 * asked, the constructor takes the first record as the header and maps each name to its column;
 * nextRow then reads the records that follow and numbers them from 1. The parser owns the reader,
 * and close closes it.
 */
package com.microblink.internal;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads one {@link CsvRow} at a time; made by {@link CsvReader#parse}.
 */
public final class CsvParser implements Closeable {

    private final BufferedReader reader;
    /**
     * Stays empty when no header is read, so name lookups on rows return null.
     */
    private Map<String, Integer> header = Collections.emptyMap();
    /**
     * Counts the data rows returned, not physical lines, because a quoted line break stays inside
     * one record; the header is not counted.
     */
    private long rowNumber;

    CsvParser(Reader reader, boolean containsHeader) throws IOException {
        this.reader = new BufferedReader(reader);
        if (containsHeader) {
            List<String> names = readFields();
            if (names != null) {
                Map<String, Integer> map = new HashMap<>();
                for (int i = 0; i < names.size(); i++) {
                    // When a name appears twice, the first column keeps it.
                    if (!map.containsKey(names.get(i))) {
                        map.put(names.get(i), i);
                    }
                }
                header = map;
            }
        }
    }

    /**
     * @return the next row, or null at the end of the input
     */
    public CsvRow nextRow() throws IOException {
        List<String> fields = readFields();
        // The pre-increment numbers the first data row 1.
        return fields == null ? null : new CsvRow(++rowNumber, header, fields);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }

    private List<String> readFields() throws IOException {
        // End of input before any character means no more records; a record with any character
        // yields at least one field.
        int c = reader.read();
        if (c == -1) {
            return null;
        }
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        while (c != -1) {
            char ch = (char) c;
            if (quoted) {
                if (ch == '"') {
                    // The mark lets a character that is not a second quote be pushed back and read
                    // again. A doubled quote inside quotes becomes one literal quote, e.g. "a""b"
                    // reads as a"b.
                    reader.mark(1);
                    int next = reader.read();
                    if (next == '"') {
                        field.append('"');
                    } else {
                        quoted = false;
                        // At the end of input there is nothing to push back.
                        if (next != -1) {
                            reader.reset();
                        }
                    }
                } else {
                    field.append(ch);
                }
            } else if (ch == '"') {
                // A quote opens quoting anywhere in a field, and text before it is kept, e.g.
                // ab"c,d" reads as the single field abc,d.
                quoted = true;
            } else if (ch == ',') {
                fields.add(field.toString());
                field.setLength(0);
            } else if (ch == '\r' || ch == '\n') {
                // A carriage return followed by a line feed ends the record as one break; a lone
                // carriage return also ends it.
                if (ch == '\r') {
                    reader.mark(1);
                    if (reader.read() != '\n') {
                        reader.reset();
                    }
                }
                break;
            } else {
                field.append(ch);
            }
            c = reader.read();
        }
        // The last field is added whether a line break or the end of input ended the record, so an
        // empty line gives one empty field and a trailing comma gives a final empty field.
        fields.add(field.toString());
        return fields;
    }
}
