/*
 * Reads the orders saved for one account from the Amazon SharedPreferences file on a worker thread
 * and hands them to the listener on the main thread. It parses the JSON under STORED_ORDERS_KEY,
 * encrypts the account email with AmazonUtils.token() the same way AmazonApplyOrdersTask does, and
 * returns the map stored under that key. Missing credentials, missing or empty data, a failed
 * encryption or any exception all yield a new empty map.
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

import java.util.HashMap;
import java.util.Map;

final class AmazonOrdersTask extends AsyncTask<AmazonCredentials, Void, Map<String, String>> {

    private static final String TAG = "AmazonOrdersTask";

    private final Context context;
    private final OnCompleteListener<Map<String, String>> listener;

    AmazonOrdersTask(Context context, OnCompleteListener<Map<String, String>> listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected Map<String, String> doInBackground(AmazonCredentials... credentials) {
        if (isCancelled()) {
            Logger.w(TAG, "amazon stored orders task was cancelled!");
            return new HashMap<>();
        }
        try {
            // Only the first credentials argument is read; an empty call throws and the catch
            // returns an empty map.
            AmazonCredentials creds = credentials[0];
            if (!creds.has()) {
                Logger.e(TAG, "amazon stored orders credentials not found!");
                return new HashMap<>();
            }
            SharedPreferences preferences = AmazonPreferencesImpl.sharedPreferences(context);
            if (!preferences.contains(AmazonPreferencesImpl.STORED_ORDERS_KEY)) {
                Logger.d(TAG, "amazon stored orders couldn't find any orders!");
                return new HashMap<>();
            }
            String cipherData = preferences.getString(AmazonPreferencesImpl.STORED_ORDERS_KEY, "");
            // The key can exist with an empty value, so the contains check above is not enough on
            // its own.
            if (Utility.isNullOrEmpty(cipherData)) {
                Logger.d(TAG, "amazon stored orders couldn't find any orders!");
                return new HashMap<>();
            }
            // Parsed against the same type AmazonApplyOrdersTask writes with, so the outer keys
            // are encrypted emails.
            Map<String, Map<String, String>> cipherOrders = new Gson().fromJson(cipherData, AmazonUtils.storedOrdersType());
            if (cipherOrders == null || cipherOrders.isEmpty()) {
                return new HashMap<>();
            }
            String email = AESCrypt.encrypt(AmazonUtils.token(), creds.email());
            if (Utility.isNullOrEmpty(email)) {
                Logger.d(TAG, "unable to encrypt email from credentials!");
                return new HashMap<>();
            }
            // Data saved for a different email has a different key here, so that account's orders
            // are not returned.
            return cipherOrders.containsKey(email) ? cipherOrders.get(email) : new HashMap<>();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return new HashMap<>();
        }
    }

    @Override
    protected void onPostExecute(Map<String, String> orders) {
        listener.onComplete(orders);
    }
}
