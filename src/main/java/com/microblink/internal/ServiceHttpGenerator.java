package com.microblink.internal;

import com.microblink.ReceiptSdk;
import com.microblink.internal.services.HeaderInterceptor;
import com.microblink.internal.services.NetworkOfflineInterceptor;

import okhttp3.OkHttpClient;

/**
 * Holds the one HTTP client all remote services share. Offline mode answers before anything is
 * sent; the access token headers are added to every request that goes out.
 */
public final class ServiceHttpGenerator {

    /**
     * Volatile is needed so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile ServiceHttpGenerator instance;

    private final OkHttpClient client;

    private ServiceHttpGenerator() {
        // The retry setting is read once, when the client is built; later changes to it do not
        // reach the shared client.
        client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkOfflineInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .retryOnConnectionFailure(ReceiptSdk.retryOnConnectionFailure())
                .build();
    }

    public static ServiceHttpGenerator getInstance() {
        // The local copy saves a second volatile read once the instance exists.
        ServiceHttpGenerator result = instance;
        if (result == null) {
            synchronized (ServiceHttpGenerator.class) {
                result = instance;
                if (result == null) {
                    instance = result = new ServiceHttpGenerator();
                }
            }
        }
        return result;
    }

    public OkHttpClient client() {
        return client;
    }
}
