package com.microblink;

import android.content.SharedPreferences;

import com.microblink.internal.Logger;
import com.microblink.internal.Utility;

import java.util.Objects;

import org.json.JSONObject;

/**
 * The main purpose of this class is to manage a cached access token.
 */
/* package */ final class AccessTokenCache {

    /**
     * Key value to store or load the access token from shared preferences.
     */
    static final String ACCESS_TOKEN_KEY = "com.microblink.access.token.LICENSE_ACCESS_TOKEN";

    /**
     * The {@link SharedPreferences} instance where the access token is stored.
     */
    private final SharedPreferences preferences;

    /**
     * This method constructs a new instance of {@link AccessTokenCache}.
     *
     * @param preferences an instance of {@link SharedPreferences} where the token is kept.
     */
    /* package */ AccessTokenCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /*
     * Lower level operations on the access token data stored in shared preferences.
     */

    private AccessToken sharedAccessToken() {
        // A missing key and an empty string are both treated as no token.
        final String token = preferences.getString(ACCESS_TOKEN_KEY, null);

        if (Utility.isNullOrEmpty(token)) {
            return null;
        }

        // Corrupt JSON is logged and reported as absent, so a bad cached value never propagates an
        // exception to callers.
        try {
            return AccessToken.create(new JSONObject(token));
        } catch (Exception exception) {
            Logger.e(exception, exception.toString());
            return null;
        }
    }

    private boolean hasSharedAccessToken() {
        return preferences.contains(ACCESS_TOKEN_KEY);
    }

    /**
     * This method clears the access token from the cache.
     */
    public void clear()  {
        // Removal is asynchronous through apply(); failures are logged rather than thrown.
        try {
            preferences.edit().remove(ACCESS_TOKEN_KEY).apply();
        } catch (Exception exception) {
            Logger.e(exception, exception.toString());
        }
    }

    /**
     * This method loads the access token from the cache.
     *
     * @return {@link AccessToken} instance, or {@code null} if none was found in the cache.
     */
    /* package */ AccessToken load() {
        // Checks contains() first so a never-written key skips parsing; an empty or unparsable
        // stored value still yields null.
        return hasSharedAccessToken() ? sharedAccessToken() : null;
    }

    /**
     * This method saves the access token in the cache. Errors, including a {@code null}
     * token, are logged.
     *
     * @param accessToken An instance of {@link AccessToken} that will be cached.
     */
    public void save(AccessToken accessToken) {
        try {
            // A null token makes requireNonNull throw, which the catch logs, so nothing is written
            // for null.
            String jsonizedToken = Objects.requireNonNull(accessToken).toJSONObject().toString();
            preferences.edit().putString(ACCESS_TOKEN_KEY, jsonizedToken).apply();
        } catch (Exception exception) {
            Logger.e(exception, exception.toString());
        }
    }
}
