package com.valnobex.data.auth.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.valnobex.data.auth.api.AuthRestApi
import com.valnobex.data.auth.repository.changeemail.EmailRepository
import com.valnobex.data.auth.repository.signup.SignUpRepository
import com.valnobex.data.auth.requestbody.SignInRequestBody
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.auth.entity.ConfirmNewEmailEntity
import com.valnobex.domain.auth.entity.ConfirmSignUpEntity
import com.valnobex.domain.auth.model.ChangeEmailErrorType
import com.valnobex.domain.auth.model.ConfirmSignUpErrorType
import com.valnobex.domain.auth.model.SignInErrorType
import com.valnobex.domain.auth.model.SignUpErrorType
import com.valnobex.domain.auth.repository.AuthRepository
import retrofit2.HttpException

/**
 * Sign-in sends the stored e-mail with the PIN and keeps the returned token and customer id, which the
 * session (CustomerSessionRepositoryImpl, HeaderInterceptor) reads back. Confirming a sign-up stores the
 * customer id only: the user is logged in once the PIN is set and signed in with.
 */
class AuthRepositoryImpl(
    private val authRestApi: AuthRestApi,
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val signUpRepository: SignUpRepository,
    private val emailRepository: EmailRepository,
) : AuthRepository {

    /**
     * Gives Left for a wrong PIN or a locked account. Every other HTTP error, and any network
     * failure, is thrown.
     */
    override suspend fun signIn(pin: String): Either<SignInErrorType, Unit> {
        // The e-mail is read from storage, so it must have been saved before this is called. The
        // device id sent is the stored FCM token.
        val requestBody = SignInRequestBody(
            email = sharedPreferencesUtils.email,
            pin = pin,
            deviceId = sharedPreferencesUtils.fcmToken,
        )
        return try {
            val response = authRestApi.signIn(requestBody)
            // Token and id are stored only after a successful response. A failed sign-in leaves
            // the earlier values in place.
            sharedPreferencesUtils.token = response.authToken
            sharedPreferencesUtils.userId = response.customerId
            Unit.right()
        } catch (e: HttpException) {
            // An unmapped code rethrows the original exception, so callers still see it.
            SignInErrorType.fromHttpException(e)?.left() ?: throw e
        }
    }

    override suspend fun signUp(email: String): Either<SignUpErrorType, Unit> =
        signUpRepository.signUp(email)

    override suspend fun confirmSignUp(token: String): Either<ConfirmSignUpErrorType, ConfirmSignUpEntity> =
        try {
            val response = authRestApi.confirmSignUp(token)
            // Only the customer id is kept here. No token exists until the first sign-in.
            sharedPreferencesUtils.userId = response.customerId
            response.convert().right()
        } catch (e: HttpException) {
            ConfirmSignUpErrorType.fromHttpException(e)?.left() ?: throw e
        }

    override suspend fun setNewEmail(newEmail: String): Either<ChangeEmailErrorType, Unit> =
        emailRepository.setNewEmailSuspend(newEmail)

    /**
     * No error mapping: every failure is thrown to the caller.
     */
    override suspend fun confirmNewEmail(token: String): ConfirmNewEmailEntity =
        authRestApi.confirmNewEmail(token).convert()

    override suspend fun logout() {
        // Only calls the server. The stored session is not cleared here.
        authRestApi.logout()
    }
}

/**
 * 403 is a wrong PIN and 423 a locked account; other codes give null.
 */
@Suppress("MagicNumber")
private fun SignInErrorType.Companion.fromHttpException(exception: HttpException): SignInErrorType? =
    when (exception.code()) {
        403 -> SignInErrorType.INCORRECT_PASSCODE
        423 -> SignInErrorType.LOCKED_USER
        else -> null
    }

/**
 * 404: the sign-up token is unknown or already used.
 */
@Suppress("MagicNumber")
private fun ConfirmSignUpErrorType.Companion.fromHttpException(exception: HttpException): ConfirmSignUpErrorType? =
    when (exception.code()) {
        404 -> ConfirmSignUpErrorType.COULD_NOT_CONFIRM
        else -> null
    }
