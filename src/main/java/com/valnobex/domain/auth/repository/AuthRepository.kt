/*
 * Declares the suspending auth operations: PIN sign-in, email sign-up and email change, token
 * confirmation for both, and logout. Four of the six return Either with a typed error on the left;
 * confirmNewEmail returns its entity directly and logout returns nothing.
 */
package com.valnobex.domain.auth.repository

import arrow.core.Either
import com.valnobex.domain.auth.entity.ConfirmNewEmailEntity
import com.valnobex.domain.auth.entity.ConfirmSignUpEntity
import com.valnobex.domain.auth.model.ChangeEmailErrorType
import com.valnobex.domain.auth.model.ConfirmSignUpErrorType
import com.valnobex.domain.auth.model.SignInErrorType
import com.valnobex.domain.auth.model.SignUpErrorType

interface AuthRepository {
    suspend fun signIn(pin: String): Either<SignInErrorType, Unit>
    suspend fun signUp(email: String): Either<SignUpErrorType, Unit>
    suspend fun confirmSignUp(token: String): Either<ConfirmSignUpErrorType, ConfirmSignUpEntity>
    suspend fun setNewEmail(newEmail: String): Either<ChangeEmailErrorType, Unit>
    suspend fun confirmNewEmail(token: String) : ConfirmNewEmailEntity
    suspend fun logout()
}
