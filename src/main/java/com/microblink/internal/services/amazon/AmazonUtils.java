/*
 * Static helpers: a Gson Type for a nested string map, a fixed 32-character token built by
 * repetition, and a routine that strips quotes and escapes from a snippet.
 */
package com.microblink.internal.services.amazon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

public final class AmazonUtils {

    private AmazonUtils() {
    }

    @NonNull
    public static Type storedOrdersType() {
        return new TypeToken<Map<String, Map<String, String>>>() {
        }.getType();
    }

    @NonNull
    public static String token() {
        // Repeats a short seed until the token is 32 characters long.
        StringBuilder builder = new StringBuilder();
        String token = "br" + "wf" + "wf" + "br";
        token = token.replaceAll("wfwf", "wf");
        // Appends the seed's length twice as decimal digits, using Locale.US so they are ASCII
        // digits on every device locale.
        token = token + String.format(Locale.US, "%d", token.length()) + String.format(Locale.US, "%d", token.length());
        while (true) {
            builder.append(token);
            // The loop only stops when the length equals 32 exactly, so it relies on the seed's
            // length dividing 32.
            if (builder.length() == 32) {
                break;
            }
        }
        return builder.toString();
    }

    @SuppressWarnings("unused")
    @Nullable
    public static String unescaped(@NonNull final String snippet) {
        return snippet.substring(1, snippet.length() - 1).replace("\\\\", "\\").replace("\\\"", "\"");
    }
}
