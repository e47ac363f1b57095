/*
 * Holds an immutable pair of user id and token string. It converts the pair to and from a JSON
 * object with the keys "uid" and "access_token", so it can be kept as text and read back later.
 */
package com.microblink;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessToken {

    private static final String ACCESS_TOKEN_KEY = "access_token";

    private static final String UID_KEY = "uid";

    private final int uid;

    private final String token;

    public AccessToken(int uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    /**
     * Throws JSONException when either key is missing or uid is not an integer, so callers must
     * handle malformed stored data.
     */
    static AccessToken create(JSONObject json) throws JSONException {
        int uid = json.getInt(UID_KEY);
        String token = json.getString(ACCESS_TOKEN_KEY);

        return new AccessToken(uid, token);
    }
    /* package */ JSONObject toJSONObject() throws JSONException{
        return new JSONObject().put(ACCESS_TOKEN_KEY, token()).put(UID_KEY, uid());
    }
    public int uid() {
        return uid;
    }

    public String token() {
        return token;
    }

    @Override
    public String toString() {
        return "AccessToken{" +
                "uid=" + uid +
                ", token='" + token + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccessToken that = (AccessToken) o;

        // Equality and the hash code use only the token, so two instances with the same token but
        // different uids count as equal.
        return token != null ? token.equals(that.token) : that.token == null;
    }

    @Override
    public int hashCode() {
        return token != null ? token.hashCode() : 0;
    }
}
