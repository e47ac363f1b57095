package com.microblink.internal;

import java.io.File;
import java.util.Comparator;

/**
 * Orders frame files by the nanoTime part of their names
 * (prefix_suffix_nanoTime_..., see {@link IoUtils#fileName}), oldest first. Files without such a
 * part come after the others, ordered by name.
 */
public final class TimeStampComparator implements Comparator<File> {

    /**
     * The third part of the name, counted from 0.
     */
    private static final int TIME_STAMP_INDEX = 2;

    @Override
    public int compare(File first, File second) {
        Long firstTime = timeStamp(first);
        Long secondTime = timeStamp(second);
        if (firstTime != null && secondTime != null) {
            // A numeric compare puts 95 before 120, where a name compare would put "120" first.
            return Long.compare(firstTime, secondTime);
        }
        // Files with a timestamp always come before files without one, which keeps mixed lists in
        // a consistent order.
        if (firstTime != null) {
            return -1;
        }
        if (secondTime != null) {
            return 1;
        }
        return first.getName().compareTo(second.getName());
    }

    private static Long timeStamp(File file) {
        String[] parts = IoUtils.fileNameWithoutExtension(file).split(IoUtils.FILE_NAME_DELIMETER);
        if (parts.length > TIME_STAMP_INDEX) {
            try {
                return Long.parseLong(parts[TIME_STAMP_INDEX]);
            } catch (NumberFormatException ignored) {
                // not a frame file name
            }
        }
        return null;
    }
}
