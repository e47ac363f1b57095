/*
 * Keeps Amazon state in one private SharedPreferences file: email and password encrypted with
 * AmazonUtils.token(), the mod time of the remote scrape script, and the JSON of stored orders.
 * Credential, mod-time and clear operations run on the calling thread and commit synchronously,
 * except applyModTime, which uses apply(). Order reads and writes are handed to AmazonOrdersTask
 * and AmazonApplyOrdersTask, which open the same file through sharedPreferences(). One task of
 * each kind is held, and starting a new one cancels the previous one.
 */
package com.microblink.internal.services.amazon;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.microblink.AmazonCredentials;
import com.microblink.OnCompleteListener;
import com.microblink.internal.AESCrypt;
import com.microblink.internal.Logger;
import com.microblink.internal.ServiceUtils;
import com.microblink.internal.Utility;

import java.util.HashMap;
import java.util.Map;

final class AmazonPreferencesImpl implements AmazonPreferences {

    /**
     * Package-private so both order tasks read and write under the same key.
     */
    static final String STORED_ORDERS_KEY = "STORED_ORDERS";
    private static final String AMAZON_SHARED_PREFERENCES = "com.microblink.AMAZON";
    private static final String EMAIL_KEY = "EMAIL";
    private static final String PASSWORD_KEY = "PASSWORD";
    private static final String TAG = "AmazonPreferencesImpl";
    private static final String REMOTE_JS_MOD_TIME_KEY = "REMOTE_JS_MOD_TIME";

    private Context context;

    /**
     * Only the latest task of each kind is held; each field is replaced when a new task starts,
     * and cancel() stops both.
     */
    private AsyncTask<Map<String, String>, Void, Boolean> applyStoredOrdersTask;
    private AsyncTask<AmazonCredentials, Void, Map<String, String>> storedOrdersTask;

    AmazonPreferencesImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Static so the tasks can open the same file without an instance; MODE_PRIVATE limits it to
     * this app.
     */
    static SharedPreferences sharedPreferences(Context context) {
        return context.getSharedPreferences(AMAZON_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public boolean applyCredentials(AmazonCredentials credentials) {
        try {
            if (!credentials.has()) {
                Logger.e(TAG, "Amazon credentials are missing!!!");
                return false;
            }
            String token = AmazonUtils.token();
            SharedPreferences preferences = sharedPreferences(context);
            // Both values go in one commit, so either both are saved or neither is; an encryption
            // exception skips the write and returns false.
            return preferences.edit()
                    .putString(EMAIL_KEY, AESCrypt.encrypt(token, credentials.email()))
                    .putString(PASSWORD_KEY, AESCrypt.encrypt(token, credentials.password()))
                    .commit();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return false;
        }
    }

    @Override
    public void applyModTime(int modTime) {
        try {
            // apply() writes in the background and reports nothing, so a failed write never
            // reaches the caller.
            sharedPreferences(context)
                    .edit()
                    .putInt(REMOTE_JS_MOD_TIME_KEY, modTime)
                    .apply();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    @Override
    public void applyStoredOrders(AmazonCredentials credentials, Map<String, String> orders, final OnCompleteListener<Boolean> listener) {
        try {
            if (!credentials.has()) {
                Logger.e(TAG, "amazon credentials are invalid and stored orders can't be looked up!!!");
                // Here the listener is called at once on the caller's thread, while on success it
                // is called later from the task's onPostExecute.
                listener.onComplete(false);
                return;
            }
            // A cancelled previous write skips onPostExecute, so its listener may never be called.
            ServiceUtils.cancel(applyStoredOrdersTask);
            applyStoredOrdersTask = new AmazonApplyOrdersTask(context, credentials, listener).execute(orders);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            listener.onComplete(false);
        }
    }

    @Override
    public void cancel() {
        ServiceUtils.cancel(storedOrdersTask, applyStoredOrdersTask);
    }

    @Override
    public boolean clearCredentials() {
        try {
            return sharedPreferences(context)
                    .edit()
                    .remove(EMAIL_KEY)
                    .remove(PASSWORD_KEY)
                    .commit();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return false;
        }
    }

    @Override
    public boolean clearModTime() {
        try {
            return sharedPreferences(context)
                    .edit()
                    .remove(REMOTE_JS_MOD_TIME_KEY)
                    .commit();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return false;
        }
    }

    @Override
    public boolean clearStoredOrders() {
        try {
            return sharedPreferences(context)
                    .edit()
                    .remove(STORED_ORDERS_KEY)
                    .commit();
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return false;
        }
    }

    @Override
    public AmazonCredentials credentials() {
        try {
            SharedPreferences preferences = sharedPreferences(context);
            String email = preferences.getString(EMAIL_KEY, "");
            String password = preferences.getString(PASSWORD_KEY, "");
            if (Utility.isNullOrEmpty(email) || Utility.isNullOrEmpty(password)) {
                // If either stored value is empty, both are returned as stored without decrypting;
                // e.g. with nothing saved the result is ("", "").
                return new AmazonCredentials(email, password);
            }
            String token = AmazonUtils.token();
            return new AmazonCredentials(AESCrypt.decrypt(token, email), AESCrypt.decrypt(token, password));
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return new AmazonCredentials("", "");
        }
    }

    @Override
    public boolean hasCredentials() {
        // Reads and decrypts both stored values again on each call.
        return credentials().has();
    }

    @Override
    public int modTime() {
        try {
            SharedPreferences preferences = sharedPreferences(context);
            // Returns 0 when no mod time has been stored or the read fails.
            return preferences.getInt(REMOTE_JS_MOD_TIME_KEY, 0);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return 0;
        }
    }

    @Override
    public void storedOrders(AmazonCredentials credentials, final OnCompleteListener<Map<String, String>> listener) {
        try {
            if (!credentials.has()) {
                Logger.d(TAG, "amazon credentials are invalid and stored orders can't be looked up!!!");
                listener.onComplete(new HashMap<String, String>());
                return;
            }
            SharedPreferences preferences = sharedPreferences(context);
            // Without stored data there is nothing to read, so no task is started and the listener
            // gets an empty map at once.
            if (!preferences.contains(STORED_ORDERS_KEY)) {
                listener.onComplete(new HashMap<String, String>());
                return;
            }
            ServiceUtils.cancel(storedOrdersTask);
            storedOrdersTask = new AmazonOrdersTask(context, listener).execute(credentials);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            listener.onComplete(new HashMap<String, String>());
        }
    }
}
