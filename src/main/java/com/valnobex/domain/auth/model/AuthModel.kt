/*
 * Single entry point for authentication that forwards every call. AuthRepository handles sign-in,
 * sign-up, the email change and both confirmations. UserRepository supplies the stored email,
 * sign-out and login state. Fallible calls return an arrow Either with an error enum for that
 * operation on the left.
 */
package com.valnobex.domain.auth.model

import arrow.core.Either
import com.valnobex.domain.auth.entity.ConfirmNewEmailEntity
import com.valnobex.domain.auth.entity.ConfirmSignUpEntity
import com.valnobex.domain.auth.repository.AuthRepository
import com.valnobex.domain.user.repository.UserRepository

class AuthModel(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) {

    suspend fun signIn(pin: String): Either<SignInErrorType, Unit> = authRepository.signIn(pin)
    suspend fun signUp(email: String): Either<SignUpErrorType, Unit> = authRepository.signUp(email)
    suspend fun setNewEmail(email: String): Either<ChangeEmailErrorType, Unit> =
        authRepository.setNewEmail(email)
    suspend fun confirmSignUp(token: String): Either<ConfirmSignUpErrorType, ConfirmSignUpEntity> =
        authRepository.confirmSignUp(token)
    /**
     * Unlike the calls above, this returns the entity directly with no Either.
     */
    suspend fun confirmNewEmail(token: String): ConfirmNewEmailEntity =
        authRepository.confirmNewEmail(token)
    val email: String
        get() = userRepository.userEmail()

    fun signoutFromAndroid() = userRepository.signout()
    fun isUserLogged(): Boolean = userRepository.isUserLogged()
}
