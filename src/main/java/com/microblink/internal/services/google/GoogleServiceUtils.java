/*
 * Static helpers that build Google request parameters: a "+"-joined address string, a query map
 * and a "lat,lng" coordinate string.
 */
package com.microblink.internal.services.google;

import android.text.TextUtils;

import com.microblink.internal.Location;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class GoogleServiceUtils {

    private static final String PLUS = "+";

    public static String concatAddress(String city, String state, String country) {
        // Example: "Austin", "TX" and "US" give "Austin+TX+US".
        return TextUtils.concat(city, PLUS, state, PLUS, country).toString();
    }

    static Map<String, String> createQueryMap(Location location, int radius) {
        Map<String, String> queryParams = new HashMap<>();

        // A null location leaves the key out entirely, unlike flattenLocationResultCoordinates,
        // which would send "0, 0".
        if (location != null) {
            queryParams.put("location",
                    flattenLocationResultCoordinates(location));
        }

        if (radius > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale, so 50 becomes "50".
            queryParams.put("radius", String.format(Locale.US, "%d", radius));
        }

        return queryParams;
    }

    static String flattenLocationResultCoordinates(Location location) {
        if (location != null) {
            return Double.toString(location.latitude()) + "," +
                    Double.toString(location.longitude());
        }

        // A null location falls back to "0, 0", note the space, so callers always get a string.
        return "0, 0";
    }
}
