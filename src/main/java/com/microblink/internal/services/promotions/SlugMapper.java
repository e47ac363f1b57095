/*
 * Converts Slug objects to their string values for the request, dropping null or empty slug
 * strings. It returns null, not an empty list, for null or empty input, yet an empty list when
 * every slug is blank.
 */
package com.microblink.internal.services.promotions;

import com.microblink.EntityMapper;
import com.microblink.Slug;
import com.microblink.internal.Utility;

import java.util.ArrayList;
import java.util.List;

public final class SlugMapper implements EntityMapper<List<String>, List<Slug>> {

    @Override
    public List<String> transform(List<Slug> entity) {
        List<String> result = null;

        if (!Utility.isNullOrEmpty(entity)) {
            result = new ArrayList<>();

            for (Slug item : entity) {
                String slug = item.slug();
                if (!Utility.isNullOrEmpty(slug)) {
                    result.add(slug);
                }
            }
        }

        return result;
    }

}
