package com.valnobex.mock.user

import com.valnobex.domain.user.repository.UserRepository

/**
 * Mock implementation of [UserRepository].
 */
object UserRepositoryMockImpl : UserRepository {

    /**
     * For mocking purpose initial value could be changed as need.
     */
    private val isUserLogged = false

    /**
     * Always returns the constant above, so this mock always reports a logged-out user.
     */
    override fun isUserLogged(): Boolean = isUserLogged

    override fun userEmail(): String {
        return "user@example.com"
    }

    override fun signout() = Unit
}
