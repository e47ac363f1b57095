/*
 * Merges a set of orders into the orders saved for one account in the Amazon SharedPreferences
 * file, off the main thread, and reports whether the write succeeded. The account email, encrypted
 * with AmazonUtils.token(), is the key of a JSON map from that key to an order map, read and
 * written under STORED_ORDERS_KEY. The boolean result reaches the listener on the main thread
 * through onPostExecute.
 */
package com.microblink.internal.services.amazon;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.microblink.AmazonCredentials;
import com.microblink.OnCompleteListener;
import com.microblink.internal.AESCrypt;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
final class AmazonApplyOrdersTask extends AsyncTask<Map<String, String>, Void, Boolean> {

    private static final String TAG = "AmazonApplyOrdersTask";

    private final Context context;
    private final AmazonCredentials credentials;
    private final OnCompleteListener<Boolean> listener;

    AmazonApplyOrdersTask(Context context, AmazonCredentials credentials, OnCompleteListener<Boolean> listener) {
        // Holding the application context means the running task keeps no reference to an
        // Activity.
        this.context = context.getApplicationContext();
        this.credentials = credentials;
        this.listener = listener;
    }

    @SafeVarargs
    @Override
    protected final Boolean doInBackground(Map<String, String>... orders) {
        if (isCancelled()) {
            Logger.w(TAG, "amazon stored orders task was cancelled!");
            return false;
        }
        try {
            // Only the first map is used; calling execute() with no arguments throws here, and the
            // outer catch returns false.
            Map<String, String> storedOrders = orders[0];
            if (storedOrders == null) {
                Logger.e(TAG, "stored orders passed in is null!");
                return false;
            }
            if (!credentials.has()) {
                Logger.e(TAG, "amazon stored orders credentials not found!");
                return false;
            }
            String token = AmazonUtils.token();
            // AmazonOrdersTask finds this entry later only if encrypting the same email with the
            // same token gives the same string.
            String email = AESCrypt.encrypt(token, credentials.email());
            if (Utility.isNullOrEmpty(email)) {
                Logger.e(TAG, "unable to encrypt email from credentials!");
                return false;
            }
            SharedPreferences preferences = AmazonPreferencesImpl.sharedPreferences(context);
            String cipherData = preferences.getString(AmazonPreferencesImpl.STORED_ORDERS_KEY, "");
            Map<String, Map<String, String>> cipherOrders = new HashMap<>();
            Gson gson = Utility.gson();
            Type storedType = AmazonUtils.storedOrdersType();
            // Seeding with the new orders alone makes them the whole entry when no stored data
            // exists or none is stored for this email.
            cipherOrders.put(email, storedOrders);
            if (!Utility.isNullOrEmpty(cipherData)) {
                try {
                    // Malformed JSON throws into the inner catch, which logs it and lets the new
                    // orders be written alone.
                    Map<String, Map<String, String>> map = gson.fromJson(cipherData, storedType);
                    if (map != null && !map.isEmpty()) {
                        Map<String, String> orderMap = map.get(email);
                        if (orderMap != null && !orderMap.isEmpty()) {
                            // New values replace old ones with the same key; e.g. stored {A:1,
                            // B:2} plus new {B:3} gives {A:1, B:3}.
                            orderMap.putAll(storedOrders);
                            cipherOrders.put(email, orderMap);
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                }
            }
            // The written map holds only this email's entry, so entries under other keys in the
            // prior data are not carried over.
            String data = gson.toJson(cipherOrders, storedType);
            // commit() writes synchronously and returns whether it succeeded, which can block here
            // because this runs on the worker thread.
            return !Utility.isNullOrEmpty(data) && preferences.edit().putString(AmazonPreferencesImpl.STORED_ORDERS_KEY, data).commit();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Once the task is cancelled, AsyncTask calls onCancelled instead of this, so the listener
        // then gets no result.
        listener.onComplete(result);
    }
}
