/*
 * Contract for storing Amazon credentials, the remote script's mod time and per-account stored
 * orders; the two order methods answer through listeners, the others return directly, and cancel()
 * comes from Cancelable.
 */
package com.microblink.internal.services.amazon;

import com.microblink.AmazonCredentials;
import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;

import java.util.Map;

interface AmazonPreferences extends Cancelable {

    boolean applyCredentials(AmazonCredentials credentials);

    void applyModTime(int modTime);

    void applyStoredOrders(AmazonCredentials credentials, Map<String, String> orders, OnCompleteListener<Boolean> listener);

    boolean clearCredentials();

    boolean clearModTime();

    boolean clearStoredOrders();

    AmazonCredentials credentials();

    boolean hasCredentials();

    int modTime();

    void storedOrders(AmazonCredentials credentials, OnCompleteListener<Map<String, String>> listener);
}
