/*
 * Builds the cipher-backed crypto object handed to the fingerprint manager. createCryptoObject
 * calls createCipher, which first calls createKeyStore; that step generates a new AES/CBC/PKCS7
 * key in the Android keystore under KEY_NAME, with user authentication required. The cipher then
 * looks the key up by the same alias and is initialised for encryption.
 */
package com.valnobex.data.base.authentication

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import java.security.KeyStore
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

object CryptoObjectFactory {

    /**
     * Random once per process, so the alias differs on each app start but is reused by every key
     * generated while the process lives.
     */
    private val KEY_NAME = UUID.randomUUID().toString()

    fun createCryptoObject(): FingerprintManagerCompat.CryptoObject {
        val cipher = createCipher()
        return FingerprintManagerCompat.CryptoObject(cipher)
    }

    private fun createCipher(): Cipher {
        val cipher = Cipher.getInstance(
            KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7
        )
        val keyStore = createKeyStore()
        keyStore.load(null)
        // The key is found because createKeyStore generated it under this alias just before;
        // keystore entries here take no password.
        val key = keyStore.getKey(KEY_NAME, null)
        cipher.init(Cipher.ENCRYPT_MODE, key)

        return cipher
    }

    private fun createKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        val keyGenerator: KeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

        keyStore.load(null)

        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build()
        )
        // Runs on every call, so each cipher gets a freshly generated key under the shared alias.
        keyGenerator.generateKey()

        return keyStore
    }
}
