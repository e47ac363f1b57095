/*
 * Keeps merchant data for the SDK in three ways. It stores a last-modified timestamp in private
 * shared preferences. It passes date and merchant-list requests to a MerchantServiceImpl. It
 * parses merchant CSV text into the raw rows and a name-to-merchant map for one country. The
 * cached date changes only through cacheLastModified() and clearLastModified(), apart from the
 * service date returned by lastModified(). The preference and parsing methods catch their own
 * exceptions, log them, and fall back to false, null or no change.
 */
package com.microblink;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import com.microblink.internal.CsvParser;
import com.microblink.internal.CsvReader;
import com.microblink.internal.CsvRow;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.merchants.MerchantService;
import com.microblink.internal.services.merchants.MerchantServiceImpl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class MerchantRepository {

    /**
     * Asset path and bare file name of the merchant list; file() joins FILE_NAME onto
     * INTERNAL_DIRECTORY.
     */
    public static final String ASSETS_PATH = "microblink/merchant-names-all.alp";
    public static final String FILE_NAME = "merchant-names-all.alp";

    private static final String TAG = "MerchantRepository";
    private static final String INTERNAL_DIRECTORY = "/microblink/internal/merchants/";
    private static final String SHARED_PREFERENCES = "com.microblink.MERCHANTS";
    private static final String LAST_MODIFIED = "LAST_MODIFIED";

    /**
     * INTERNAL_DIRECTORY starts with a slash, but File(parent, child) still resolves it under
     * getFilesDir(), so the path stays inside app storage.
     */
    public static File directory(Context context) {
        return new File(context.getFilesDir(), INTERNAL_DIRECTORY);
    }

    /**
     * Points at FILE_NAME inside directory(context); nothing here creates the directory or the
     * file.
     */
    public static File file(Context context) {
        return new File(context.getFilesDir(), INTERNAL_DIRECTORY + FILE_NAME);
    }

    /**
     * Private-mode preferences that, in this class, hold only the LAST_MODIFIED key.
     */
    private static SharedPreferences sharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    /*****************************************************************************************
     * Fields
     *****************************************************************************************/

    private Context context;
    private MerchantService service;

    /*****************************************************************************************
     * Init
     *****************************************************************************************/

    public MerchantRepository(Context context) {
        // Keeps the application context, so the repository does not hold on to a shorter-lived
        // context passed in by the caller.
        this.context = context.getApplicationContext();
        this.service = new MerchantServiceImpl();
    }

    /*****************************************************************************************
     * Public API
     *****************************************************************************************/

    public boolean cacheLastModified(long millis) {
        // Uses commit() rather than apply() so the write finishes synchronously and its success
        // becomes the return value; any exception is logged and reported as false.
        try {
            return sharedPreferences(context)
                    .edit()
                    .putLong(LAST_MODIFIED, millis)
                    .commit();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return false;
    }

    public Date cachedLastModified() {
        try {
            // -1 marks a missing key, so a timestamp stored as -1 also reads back as null; any
            // other value, including 0 (the epoch), becomes a Date.
            long millis = sharedPreferences(context).getLong(LAST_MODIFIED, -1);
            if (millis != -1) {
                return new Date(millis);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    public void clearLastModified() {
        try {
            // apply() queues the removal asynchronously and returns nothing, so unlike
            // cacheLastModified the caller gets no success signal.
            sharedPreferences(context).edit().remove(LAST_MODIFIED).apply();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    public Pair<ArrayList<ArrayList<String>>, Map<String, CsvMerchant>> csv(String country, String csv) {
        // Returns the raw fields of every matching row plus a map from display name to
        // CsvMerchant; the whole result is null if reading throws, which includes a null country
        // or csv.
        try {
            CsvReader reader = new CsvReader();
            reader.containsHeader(true);
            CsvParser parser = reader.parse(new ByteArrayInputStream(csv.getBytes()), StandardCharsets.UTF_8);
            ArrayList<ArrayList<String>> rows = new ArrayList<>();
            Map<String, CsvMerchant> merchants = new HashMap<>();
            CsvRow row;
            while ((row = parser.nextRow()) != null) {
                // An empty Country cell becomes null, and such a row matches no country because
                // equalsIgnoreCase(null) is false.
                String rowCountry = null;
                if (!Utility.isNullOrEmpty(row.field(COUNTRY_KEY))) {
                    rowCountry = row.field(COUNTRY_KEY);
                }
                boolean isSameCountry = country.equalsIgnoreCase(rowCountry);
                // US and Canada rows are accepted for each other
                boolean isUsaCanada = (US.equalsIgnoreCase(rowCountry) && CA.equalsIgnoreCase(country))
                        || (CA.equalsIgnoreCase(rowCountry) && US.equalsIgnoreCase(country));
                // Example: with country "CA", rows whose Country is "CA", "ca" or "US" pass, while
                // an "MX" row is skipped entirely.
                if (isSameCountry || isUsaCanada) {
                    int fieldCount = row.fieldCount();
                    // Every field of a matching non-empty row is copied in column order, so rows
                    // in the result may differ in length.
                    if (fieldCount > 0) {
                        ArrayList<String> row1 = new ArrayList<>();
                        for (int i = 0; i < fieldCount; i++) {
                            row1.add(row.field(i));
                        }
                        rows.add(row1);
                    }

                    // The map key is the logo-text name when it is present, otherwise the merchant
                    // name; the value always keeps the plain merchant name.
                    String logoTextMerchantName = row.field(MERVHANT_NAME_KEY);
                    String tmpMerchantName = row.field(LOGO_TEXT_MERCHANT_NAME_KEY);
                    if (!Utility.isNullOrEmpty(tmpMerchantName)) {
                        logoTextMerchantName = tmpMerchantName;
                    }
                    String merchantName = row.field(MERVHANT_NAME_KEY);
                    // Rows from the requested country always write their entry and overwrite an
                    // earlier one, even with empty names. Rows accepted only through the US/Canada
                    // pairing add an entry only when both names are present and the key is still
                    // free. Example for "US": a CA row keyed "Shop" followed by a US row keyed
                    // "Shop" ends with the US row's banner; in the reverse order the CA row is
                    // ignored.
                    if ((!Utility.isNullOrEmpty(logoTextMerchantName) && !Utility.isNullOrEmpty(merchantName) && !merchants.containsKey(logoTextMerchantName)) || isSameCountry) {
                        try {
                            // A banner ID that does not parse as an int drops only this row's map
                            // entry; the row stays in rows and the loop continues.
                            CsvMerchant element = new CsvMerchant(Integer.parseInt(row.field(BANNER_ID_KEY)), merchantName);
                            merchants.put(logoTextMerchantName, element);
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                        }
                    }
                }
            }
            parser.close();
            return new Pair<>(rows, merchants);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Both lastModified() and merchants() go straight to the service, with no caching or exception
     * handling here.
     */
    public Date lastModified() {
        return service.lastModified();
    }

    public String merchants() {
        return service.merchants();
    }

    /*****************************************************************************************
     * Private definitions
     *****************************************************************************************/

    private static final String BANNER_ID_KEY = "Banner ID";
    private static final String COUNTRY_KEY = "Country";
    private static final String LOGO_TEXT_MERCHANT_NAME_KEY = "Logo-Text_Merchant_Name";
    private static final String MERVHANT_NAME_KEY = "Merchant Name";
    private static final String US = "US";
    private static final String CA = "CA";
}
