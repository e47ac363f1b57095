package com.microblink;

import android.content.Context;

import java.util.Objects;

/**
 * This class provides a singleton-wide access to the latest valid access token, which is also cached.
 */
public final class AccessTokenManager {

    /**
     * Synchronization lock to provide thread-safe access to this class.
     */
    private static final Object lock = new Object();

    /**
     * Volatile instance of {@link AccessTokenManager} stored in memory. In combination with {@link #lock} it provides
     * thread safe lazy initialization.
     */
    private static volatile AccessTokenManager instance;

    private final AccessTokenCache accessTokenCache;

    /**
     * Held in memory only; it starts null until loadAccessToken() or the public setter assigns it,
     * and is not guarded by the lock.
     */
    private AccessToken currentAccessToken;

    /**
     * This method constructs a new instance of {@link AccessTokenManager}.
     *
     * @param accessTokenCache an instance of {@link AccessTokenCache} that will
     *                         be initialized with this instance.
     *
     * @throws NullPointerException if {@code accessTokenCache} is {@code null}
     */
    private AccessTokenManager(AccessTokenCache accessTokenCache) {
        this.accessTokenCache = Objects.requireNonNull(accessTokenCache);
    }

    /**
     * This method updates the current access token and saves it if {@code shouldBeSaved} is {@code true},
     * otherwise, it will just update the current token.
     *
     * @param currentAccessToken the updated access token that will be stored in memory.
     * @param shouldBeSaved {@code true} if the access token should be cached, {@code false} otherwise.
     */
    private void currentAccessToken(AccessToken currentAccessToken, boolean shouldBeSaved) {
        // Memory is updated before persistence, so the in-memory value changes even if saving
        // fails and is only logged.
        this.currentAccessToken = currentAccessToken;

        if (shouldBeSaved) {
            // Setting null with saving enabled removes the cached entry instead of storing it.
            if (currentAccessToken != null) {
                accessTokenCache.save(currentAccessToken);
            } else {
                accessTokenCache.clear();
            }
        }
    }

    /**
     * This method returns the global singleton instance of {@link AccessTokenManager}.
     *
     * @return A globally accessible instance of {@link AccessTokenManager}.
     */
    public static AccessTokenManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    Context context = ReceiptSdk.applicationContext();
                    // The cache key string doubles as the preferences file name, in private mode.
                    instance = new AccessTokenManager(new AccessTokenCache(context.getSharedPreferences(
                            AccessTokenCache.ACCESS_TOKEN_KEY,
                            Context.MODE_PRIVATE
                    )));
                }
            }
        }

        return instance;
    }

    /**
     * This method returns the current access token that is stored.
     *
     * @return The current instance, or {@code null} if it does not exist.
     */
    public AccessToken currentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Sets the current access token and saves it for future use.
     * @param currentAccessToken An instance of {@link AccessToken}
     */
    public void currentAccessToken(AccessToken currentAccessToken) {
        currentAccessToken(currentAccessToken, true);
    }

    /**
     * Returns whether a current access token is set.
     */
    /* package */ boolean hasAccessToken() {
        return currentAccessToken != null;
    }

    /**
     * This method loads the access token from the cache and sets it to the current token.
     *
     * @return {@code true} if the current token was successfully updated, {@code false} otherwise.
     */
    /* package */ boolean loadAccessToken() {
        AccessToken loadedAccessToken = accessTokenCache.load();

        if (loadedAccessToken != null) {
            // Goes through the saving setter, so a freshly loaded token is written back to the
            // cache unchanged.
            currentAccessToken(loadedAccessToken);

            return true;
        }

        return false;
    }
}
