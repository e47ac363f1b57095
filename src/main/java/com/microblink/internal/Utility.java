package com.microblink.internal;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.microblink.internal.intelligence.ProductIntelKey;
import com.microblink.internal.services.ServiceGenerator;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Small helpers shared by the SDK.
 */
public final class Utility {

    private static final String TAG = "Utility";

    /**
     * Prices at or below this value count as not read.
     */
    public static final float MIN_PRICE_THRESHOLD = 0.001f;

    private Utility() {
    }

    public static boolean isNullOrEmpty(@Nullable String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable Collection<?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable Map<?, ?> value) {
        return value == null || value.isEmpty();
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        // A null varargs array gives an empty list instead of failing.
        ArrayList<E> list = new ArrayList<>(elements != null ? elements.length : 0);
        if (elements != null) {
            Collections.addAll(list, elements);
        }
        return list;
    }

    @Nullable
    public static <T> T getFirst(@Nullable List<T> list) {
        return getFirst(list, null);
    }

    public static <T> T getFirst(@Nullable List<T> list, T defaultValue) {
        // Only a null or empty list uses the default. A null first element is returned as null.
        return isNullOrEmpty(list) ? defaultValue : list.get(0);
    }

    public static Gson gson() {
        return ServiceGenerator.gson();
    }

    public static void closeable(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                // Close failures are logged and swallowed, so this can be called from finally
                // blocks.
                closeable.close();
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
        }
    }

    /**
     * @return the price, or 0 when it is at or below {@link #MIN_PRICE_THRESHOLD}
     */
    public static float checkMinPriceThreshold(float price) {
        // Negative prices also become 0. For example, 0.0005 becomes 0 while 0.01 is kept.
        return price > MIN_PRICE_THRESHOLD ? price : 0.0f;
    }

    /**
     * Formats a ten digit number (optionally with a leading country code 1) as (555) 123-4567;
     * any other text is returned trimmed.
     */
    @Nullable
    public static String formatPhone(@Nullable String phone) {
        if (isNullOrEmpty(phone)) {
            // Null and empty input are returned as they are.
            return phone;
        }
        // Example: "+1 555-123-4567" gives the digits 15551234567; the leading 1 is then dropped,
        // giving (555) 123-4567.
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() == 11 && digits.charAt(0) == '1') {
            digits = digits.substring(1);
        }
        if (digits.length() == 10) {
            return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
        }
        return phone.trim();
    }

    public static boolean areObjectsEqual(@Nullable Object first, @Nullable Object second) {
        return Objects.equals(first, second);
    }

    /**
     * A product intelligence key is valid for the application it was issued to until its date.
     */
    public static boolean productIntelIsValid(Context context, ProductIntelKey key) {
        // The key must name this app's package and its date must lie strictly in the future. The
        // context must be non-null once the key has a package name.
        return key != null
                && key.packageName() != null
                && key.packageName().equals(context.getPackageName())
                && key.date() != null
                && new Date().before(key.date());
    }

    /**
     * Key of the cloud OCR request token. The key is not part of this source tree, so no token can
     * be made with it ({@link AESCrypt} refuses every operation).
     */
    @Nullable
    public static String linuxToken() {
        return null;
    }

    /**
     * Key of the downloaded merchant list. Not part of this source tree, see {@link #linuxToken()}.
     */
    @Nullable
    public static String merchantsToken() {
        return null;
    }

    /**
     * Key of product intelligence licences. Not part of this source tree, see {@link #linuxToken()}.
     */
    @Nullable
    public static String productIntelToken() {
        return null;
    }
}
