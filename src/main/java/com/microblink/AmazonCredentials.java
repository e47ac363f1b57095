/*
 * Holds an email and password pair for signing in.
 */
package com.microblink;

import com.microblink.internal.Utility;

public final class AmazonCredentials {

    private final String email;

    private final String password;

    public AmazonCredentials(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String email() {
        return email;
    }

    /**
     * Returns true only when both the email and the password are non-null and non-empty.
     */
    public boolean has() {
        return !Utility.isNullOrEmpty(email) && !Utility.isNullOrEmpty(password);
    }

    public String password() {
        return password;
    }

    /**
     * Leaves the password out, so printed forms show only the email.
     */
    @Override
    public String toString() {
        return "AmazonCredentials{" +
                "email='" + email + '\'' +
                '}';
    }
}
