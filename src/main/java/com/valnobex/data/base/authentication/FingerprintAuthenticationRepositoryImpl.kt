/*
 * Stores the fingerprint on/off choice as the authentication method in SharedPreferencesUtils.
 * Disabling writes DEFAULT rather than PIN, and the enabled check compares against FINGERPRINT
 * only. As a result, a stored DEFAULT or PIN both read as disabled.
 */
package com.valnobex.data.base.authentication

import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.base.authentication.FingerprintAuthenticationRepository

class FingerprintAuthenticationRepositoryImpl(
    private val sharedPreferencesUtils: SharedPreferencesUtils
) : FingerprintAuthenticationRepository {

    override fun disableFingerprintAuthentication() {
        sharedPreferencesUtils.setAuthenticationMethod(AuthenticationMethod.DEFAULT)
    }


    override fun enableFingerprintAuthentication() {
        sharedPreferencesUtils.setAuthenticationMethod(AuthenticationMethod.FINGERPRINT)
    }

    override fun isFingerprintAuthenticationEnabled(): Boolean {
        return (sharedPreferencesUtils.getAuthenticationMethod() == AuthenticationMethod.FINGERPRINT)
    }

}
