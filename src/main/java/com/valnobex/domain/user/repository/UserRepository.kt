/*
 * Contract for the current user's email, sign-out and login check.
 */
package com.valnobex.domain.user.repository

interface UserRepository {
    fun userEmail(): String
    fun signout()
    fun isUserLogged(): Boolean
}
