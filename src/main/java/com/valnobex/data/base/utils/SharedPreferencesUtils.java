/*
 * Wraps one private SharedPreferences file, with a typed getter and setter per key. String getters
 * fall back to an empty string, the booleans to fixed defaults and the authentication method to
 * DEFAULT. Setters write with apply(): the value reads back at once from memory, while the disk
 * write happens later. The e-mail is mirrored into a StateFlow that a change listener keeps in
 * step with the stored value. The sign-out methods build one editor that removes their keys
 * together, so those keys disappear in a single write.
 */
package com.valnobex.data.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valnobex.data.base.authentication.AuthenticationMethod;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's stored session and device settings. signout() ends the session (the normal and the test user),
 * signoutImmediately() does the same but writes synchronously (used right before the process restarts),
 * signoutTestUser() clears only the test user. The FCM token, the chosen API url, the location switch and
 * the "previously logged in on this device" flag belong to the device and survive a sign out.
 */
public class SharedPreferencesUtils {

    /**
     * Name of the file in the app's private storage; a different name would read a different,
     * empty file.
     */
    private static final String PREFERENCES_NAME = "valnobex_preferences";

    /**
     * Keys within the file; renaming one leaves the old value unread under the old key.
     */
    private static final String USER_ID = "userId";
    private static final String EMAIL = "email";
    private static final String TOKEN = "token";
    private static final String FCM_TOKEN = "fcmToken";
    private static final String API_URL = "apiUrl";
    private static final String AUTHENTICATION_METHOD = "authenticationMethod";
    private static final String USER_PREVIOUSLY_LOGGED_IN = "userPreviouslyLoggedIn";
    private static final String LOCATION_UPDATES_ENABLED = "locationUpdatesEnabled";
    private static final String TEST_EMAIL = "testEmail";
    private static final String TEST_TOKEN = "testToken";
    private static final String TEST_USER_ID = "testUserId";

    private final SharedPreferences preferences;
    /**
     * Current e-mail for collectors: seeded in the constructor, then updated only by
     * emailListener.
     */
    private final MutableStateFlow<String> emailFlow;

    // Kept in a field: SharedPreferences holds its listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener emailListener;

    public SharedPreferencesUtils(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Needs preferences to be assigned first, since getEmail() reads from it.
        emailFlow = StateFlowKt.MutableStateFlow(getEmail());
        emailListener = (sharedPreferences, key) -> {
            // A null key is delivered when the whole file is cleared, so the e-mail is re-read
            // then too. StateFlow drops a value equal to the current one, so collectors see no
            // duplicate.
            if (key == null || EMAIL.equals(key)) {
                emailFlow.setValue(getEmail());
            }
        };
        // Registered last, once emailFlow exists, so no callback can find the flow unassigned.
        preferences.registerOnSharedPreferenceChangeListener(emailListener);
    }

    public String getUserId() {
        // An empty string means no id is stored.
        return preferences.getString(USER_ID, "");
    }

    public void setUserId(String userId) {
        preferences.edit().putString(USER_ID, userId).apply();
    }

    public String getEmail() {
        return preferences.getString(EMAIL, "");
    }

    public void setEmail(String email) {
        preferences.edit().putString(EMAIL, email).apply();
    }

    /**
     * Typed as a read-only Flow. Being a StateFlow, it gives a new collector the current e-mail at
     * once and then each change.
     */
    public Flow<String> getEmailFlow() {
        return emailFlow;
    }

    public String getToken() {
        return preferences.getString(TOKEN, "");
    }

    public void setToken(String token) {
        preferences.edit().putString(TOKEN, token).apply();
    }

    public String getFcmToken() {
        return preferences.getString(FCM_TOKEN, "");
    }

    public void setFcmToken(String fcmToken) {
        preferences.edit().putString(FCM_TOKEN, fcmToken).apply();
    }

    public String getApiUrl() {
        return preferences.getString(API_URL, "");
    }

    public void setApiUrl(String apiUrl) {
        preferences.edit().putString(API_URL, apiUrl).apply();
    }

    public AuthenticationMethod getAuthenticationMethod() {
        // A missing key defaults to DEFAULT's string. A stored string that no enum value matches
        // falls through the loop to DEFAULT as well.
        String method = preferences.getString(AUTHENTICATION_METHOD, AuthenticationMethod.DEFAULT.getMethod());
        for (AuthenticationMethod authenticationMethod : AuthenticationMethod.values()) {
            if (authenticationMethod.getMethod().equals(method)) {
                return authenticationMethod;
            }
        }
        return AuthenticationMethod.DEFAULT;
    }

    public void setAuthenticationMethod(AuthenticationMethod authenticationMethod) {
        preferences.edit().putString(AUTHENTICATION_METHOD, authenticationMethod.getMethod()).apply();
    }

    public boolean getUserPreviouslyLoggedIn() {
        return preferences.getBoolean(USER_PREVIOUSLY_LOGGED_IN, false);
    }

    public void setUserPreviouslyLoggedIn(boolean userPreviouslyLoggedIn) {
        preferences.edit().putBoolean(USER_PREVIOUSLY_LOGGED_IN, userPreviouslyLoggedIn).apply();
    }

    public boolean getLocationUpdatesEnabled() {
        // Defaults to true, so location updates are on until they are turned off.
        return preferences.getBoolean(LOCATION_UPDATES_ENABLED, true);
    }

    public void setLocationUpdatesEnabled(boolean locationUpdatesEnabled) {
        preferences.edit().putBoolean(LOCATION_UPDATES_ENABLED, locationUpdatesEnabled).apply();
    }

    public String getTestEmail() {
        return preferences.getString(TEST_EMAIL, "");
    }

    public void setTestEmail(String testEmail) {
        preferences.edit().putString(TEST_EMAIL, testEmail).apply();
    }

    public String getTestToken() {
        return preferences.getString(TEST_TOKEN, "");
    }

    public void setTestToken(String testToken) {
        preferences.edit().putString(TEST_TOKEN, testToken).apply();
    }

    public String getTestUserId() {
        return preferences.getString(TEST_USER_ID, "");
    }

    public void setTestUserId(String testUserId) {
        preferences.edit().putString(TEST_USER_ID, testUserId).apply();
    }

    public boolean getExistsTestUser() {
        // Both values must be non-empty: a test token with an empty test user id gives false, and
        // the test e-mail is not checked.
        return !getTestToken().isEmpty() && !getTestUserId().isEmpty();
    }

    /**
     * apply() removes the keys from memory at once; the disk write follows in the background.
     */
    public void signout() {
        removeSession().apply();
    }

    /**
     * commit() blocks until the removal is on disk, so it holds even if the process ends right
     * after.
     */
    public void signoutImmediately() {
        removeSession().commit();
    }

    /**
     * Leaves the normal session's keys in place.
     */
    public void signoutTestUser() {
        removeTestUser(preferences.edit()).apply();
    }

    /**
     * Returns the editor unsaved, so each caller chooses apply() or commit(). It also removes the
     * test user, so either sign-out ends both.
     */
    private SharedPreferences.Editor removeSession() {
        return removeTestUser(preferences.edit())
                .remove(TOKEN)
                .remove(USER_ID)
                .remove(EMAIL)
                .remove(AUTHENTICATION_METHOD);
    }

    /**
     * Adds the three removals to the given editor and returns it for chaining; nothing is written
     * until the caller applies or commits.
     */
    private SharedPreferences.Editor removeTestUser(SharedPreferences.Editor editor) {
        return editor
                .remove(TEST_EMAIL)
                .remove(TEST_TOKEN)
                .remove(TEST_USER_ID);
    }
}
