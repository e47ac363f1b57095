/*
 * Ties Amazon credential and order storage to loading of the scrape script. Credential and order
 * calls pass straight to AmazonPreferencesImpl, the order ones wrapping the listener to log a
 * debug line. The script comes either from disk, where a copy written by an earlier remote load is
 * preferred over the bundled asset, or from the remote service, which is sent the stored mod time;
 * a new script from it is saved to a file and its mod time stored. Each script path ends by
 * passing a string, possibly empty, to the caller's listener.
 */
package com.microblink.internal.services.amazon;

import android.content.Context;

import com.microblink.AmazonCredentials;
import com.microblink.OnCompleteListener;
import com.microblink.internal.AndroidRepository;
import com.microblink.internal.Logger;
import com.microblink.internal.Utility;
import com.microblink.internal.services.io.AssetManagerRepository;

import java.util.Map;

public final class AmazonRepository extends AndroidRepository {

    private static final String AMAZON_SCRAPE_JS_ASSETS_PATH = "microblink/amazon-scrape.js";
    private static final String AMAZON_SCRAPE_JS_FILE_NAME = "amazon-scrape.js";
    private static final String TAG = "AmazonRepository";

    private final AmazonService service;
    private final AmazonPreferences preferences;

    public AmazonRepository(Context context) {
        super(context);
        // Each repository builds its own preferences object, so its cancel state and task slots
        // cover only requests made through this instance.
        service = new AmazonServiceImpl();
        preferences = new AmazonPreferencesImpl(context);
    }

    public boolean applyCredentials(AmazonCredentials credentials) {
        return preferences.applyCredentials(credentials);
    }

    public void applyStoredOrders(AmazonCredentials credentials, Map<String, String> orders, final OnCompleteListener<Boolean> listener) {
        // The wrapper only logs, then forwards the result unchanged.
        preferences.applyStoredOrders(credentials, orders, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Boolean result) {
                Logger.d(TAG, "apply stored orders");
                listener.onComplete(result);
            }
        });
    }

    public boolean clearCredentials() {
        return preferences.clearCredentials();
    }

    public boolean clearModTime() {
        return preferences.clearModTime();
    }

    public boolean clearOrders() {
        return preferences.clearStoredOrders();
    }

    public AmazonCredentials credentials() {
        return preferences.credentials();
    }

    public boolean hasCredentials() {
        return preferences.hasCredentials();
    }

    public void javaScriptFromDisk(final OnCompleteListener<String> listener) {
        // The file written by javaScriptFromRemote is tried first; the bundled asset is read only
        // when that gives null or empty text, e.g. before any script has been written.
        new AssetManagerRepository(context())
                .enqueueReadFileFromInput(AMAZON_SCRAPE_JS_FILE_NAME,
                        new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(String fromInput) {
                                if (Utility.isNullOrEmpty(fromInput)) {
                                    new AssetManagerRepository(context())
                                            .enqueueReadFileFromAssets(AMAZON_SCRAPE_JS_ASSETS_PATH,
                                                    new OnCompleteListener<String>() {
                                                        @Override
                                                        public void onComplete(String fromAssets) {
                                                            listener.onComplete(fromAssets);
                                                        }
                                                    });
                                } else {
                                    listener.onComplete(fromInput);
                                }
                            }
                        });
    }

    public void javaScriptFromRemote(final OnCompleteListener<String> listener) {
        // The stored mod time goes to the service; a reply with mod time 0 and no script means no
        // update, and the script on disk is used instead.
        service.javaScript(preferences.modTime(),
                new OnCompleteListener<AmazonJavaScript>() {
                    @Override
                    public void onComplete(AmazonJavaScript javaScript) {
                        try {
                            if (javaScript.noUpdatedNeeded()) {
                                javaScriptFromDisk(listener);
                                return;
                            }
                            // Stored as soon as the reply arrives, before the file write below
                            // starts.
                            preferences.applyModTime(javaScript.modTime());
                            final String data = javaScript.js();
                            if (!Utility.isNullOrEmpty(data)) {
                                new AssetManagerRepository(context())
                                        .enqueueWriteFileToOutput(AMAZON_SCRAPE_JS_FILE_NAME,
                                                data, new OnCompleteListener<Boolean>() {
                                                    @Override
                                                    public void onComplete(Boolean result) {
                                                        // The new script is passed on whatever the write
                                                        // result is, so the caller never waits on a second
                                                        // read from disk.
                                                        listener.onComplete(data);
                                                    }
                                                });
                            } else {
                                // A reply with a non-zero mod time but no script falls back to the
                                // bundled asset, not to the previously written file.
                                new AssetManagerRepository(context())
                                        .enqueueReadFileFromAssets(AMAZON_SCRAPE_JS_ASSETS_PATH,
                                                new OnCompleteListener<String>() {
                                                    @Override
                                                    public void onComplete(String data) {
                                                        listener.onComplete(data);
                                                    }
                                                });
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                            // A null reply throws at noUpdatedNeeded and ends here, so the caller
                            // gets an empty string.
                            listener.onComplete("");
                        }
                    }
                });
    }

    public void storedOrders(AmazonCredentials credentials, final OnCompleteListener<Map<String, String>> listener) {
        preferences.storedOrders(credentials, new OnCompleteListener<Map<String, String>>() {
            @Override
            public void onComplete(Map<String, String> orders) {
                Logger.d(TAG, "stored orders from preferences");
                listener.onComplete(orders);
            }
        });
    }
}
