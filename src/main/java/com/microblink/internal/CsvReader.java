package com.microblink.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads comma separated values (RFC 4180: quoted fields may hold commas, line breaks and doubled
 * quotes).
 */
public final class CsvReader {

    /**
     * This value is read when parse is called; changing it later does not affect parsers already
     * made.
     */
    private boolean containsHeader;

    /**
     * Whether the first row names the columns, so fields can be read by name.
     */
    public void containsHeader(boolean containsHeader) {
        this.containsHeader = containsHeader;
    }

    public CsvParser parse(InputStream inputStream, Charset charset) throws IOException {
        // Closing the returned parser also closes the stream.
        return new CsvParser(new InputStreamReader(inputStream, charset), containsHeader);
    }
}
