/*
 * Turns an array of files into a list, keeping each non-null file that matches the pattern through
 * IoUtils.contains. When Utility.isNullOrEmpty(pattern) holds, every non-null file is kept.
 */
package com.microblink;

import com.microblink.internal.IoUtils;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class FileMapper implements EntityMapper<List<File>, File[]> {

    private static final String TAG = "FileMapper";
    private final String pattern;

    FileMapper(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public List<File> transform(File[] files) {
        List<File> fileList;
        // An empty array gives null, not an empty list.
        if (files.length > 0) {
            try {
                fileList = new ArrayList<>();
                for (File f : files) {
                    if (f != null && (Utility.isNullOrEmpty(pattern) || IoUtils.contains(f, pattern))) {
                        fileList.add(f);
                    }
                }
                return fileList;
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
        }
        return null;
    }
}
