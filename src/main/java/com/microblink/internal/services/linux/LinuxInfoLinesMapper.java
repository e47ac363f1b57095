/*
 * Maps a list of InfoLine objects to a fresh ArrayList of OcrAdditionalLine, keeping the input
 * order and converting each item with one shared LinuxInfoLineMapper.
 */
package com.microblink.internal.services.linux;

import com.microblink.EntityMapper;
import com.microblink.internal.OcrAdditionalLine;
import com.microblink.internal.Utility;

import java.util.ArrayList;
import java.util.List;

public final class LinuxInfoLinesMapper
        implements EntityMapper<ArrayList<OcrAdditionalLine>, List<InfoLine>> {

    @Override
    public ArrayList<OcrAdditionalLine> transform(List<InfoLine> value) {
        ArrayList<OcrAdditionalLine> result = new ArrayList<>();
        // A null or empty input gives an empty list, never null, so callers can iterate the result
        // directly.
        if (Utility.isNullOrEmpty(value)) {
            return result;
        }
        final LinuxInfoLineMapper infoLineMapper = new LinuxInfoLineMapper();
        for (InfoLine line : value) {
            OcrAdditionalLine infoLine = infoLineMapper.transform(line);
            if (infoLine != null) {
                result.add(infoLine);
            }
        }
        return result;
    }
}
