/*
 * Answers login state and the user's email, and signs out, all through shared preferences.
 */
package com.valnobex.data.user.repository

import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.user.repository.UserRepository

internal class UserRepositoryImpl(private val sharedPreferencesUtils: SharedPreferencesUtils) :
    UserRepository {

    /**
     * Only the normal token is checked, so a stored test user alone does not count as logged in.
     */
    override fun isUserLogged(): Boolean {
        return sharedPreferencesUtils.token.isNotEmpty()
    }

    override fun signout() {
        sharedPreferencesUtils.signout()
    }

    override fun userEmail(): String = sharedPreferencesUtils.email
}
