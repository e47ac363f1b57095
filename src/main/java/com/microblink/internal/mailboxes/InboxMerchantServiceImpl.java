/*
 * Caches a merchant list as one Gson JSON string in a private SharedPreferences file and reads it
 * back. apply serializes the list and commits it under a single key, overwriting any earlier list.
 * merchants parses that string back into a list. Both methods catch and log every exception. On
 * failure, apply returns false and merchants returns a new empty list, so callers never see an
 * exception.
 */
package com.microblink.internal.mailboxes;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.mailboxes.InboxMerchant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

final class InboxMerchantServiceImpl implements InboxMerchantService {

    /**
     * Name of the private preferences file. Writer and reader must use the same name and key, or
     * merchants finds nothing.
     */
    private static final String INBOX_MERCHANTS_SHARED_PREFERENCES = "com.microblink.INBOX_MERCHANTS";
    private static final String MERCHANTS = "MERCHANTS";
    private static final String TAG = "InboxMerchantServiceImpl";

    private Context context;
    private Gson gson = Utility.gson();

    InboxMerchantServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * Looked up on every call rather than held in a field. The context passed in is always the
     * stored field.
     */
    private SharedPreferences sharedPreferences(Context context) {
        return context.getSharedPreferences(INBOX_MERCHANTS_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public boolean apply(List<InboxMerchant> inboxMerchants) {
        try {
            // A null or empty list is never written and returns false, so a previously cached list
            // is kept rather than replaced by an empty one.
            if (!Utility.isNullOrEmpty(inboxMerchants)) {
                Type type = new TypeToken<ArrayList<InboxMerchant>>() {
                }.getType();
                String json = gson.toJson(inboxMerchants, type);
                if (!Utility.isNullOrEmpty(json)) {
                    // commit writes synchronously and returns whether the write reached storage,
                    // which becomes the result of apply. A call from the main thread blocks it for
                    // the duration of the write.
                    return sharedPreferences(context).edit().putString(MERCHANTS, json).commit();
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, ex.toString());
        }
        return false;
    }

    @Override
    public List<InboxMerchant> merchants() {
        try {
            SharedPreferences sharedPreferences = sharedPreferences(context);
            String string = sharedPreferences.getString(MERCHANTS, null);
            // An absent key (null default) and an empty string both skip parsing and fall through
            // to the empty-list return.
            if (!Utility.isNullOrEmpty(string)) {
                Type type = new TypeToken<ArrayList<InboxMerchant>>() {
                }.getType();
                List<InboxMerchant> list = gson.fromJson(string, type);
                return list;
            }
        } catch (Exception ex) {
            Logger.e(TAG, ex.toString());
        }
        // A fresh mutable empty list is returned for a missing entry, an empty entry or any parse
        // failure.
        return Utility.newArrayList(new InboxMerchant[0]);
    }
}
