package com.microblink.internal;

import java.security.GeneralSecurityException;

/**
 * Encryption of the SDK's tokens, merchant list and stored credentials. Its cipher format and keys
 * are not part of this source tree, so every operation fails and callers take their error path.
 */
public final class AESCrypt {

    private AESCrypt() {
    }

    public static String encrypt(String key, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException("AES cipher is not available in this build");
    }

    public static String decrypt(String key, String cipherText) throws GeneralSecurityException {
        throw new GeneralSecurityException("AES cipher is not available in this build");
    }
}
