/*
 * Registers an email with the auth API, sending the FCM token stored in SharedPreferencesUtils as
 * the device id. The outcome comes back as an Either, with HTTP errors mapped by
 * SignUpErrorType.fromHttpException.
 */
package com.valnobex.data.auth.repository.signup

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.valnobex.data.auth.api.AuthRestApi
import com.valnobex.data.auth.requestbody.SignUpRequestBody
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.auth.model.SignUpErrorType
import retrofit2.HttpException

class SignUpRepository(
    private val authRestApi: AuthRestApi,
    private val sharedPreferencesUtils: SharedPreferencesUtils,
) {
    suspend fun signUp(email: String): Either<SignUpErrorType, Unit> {
        val requestBody = SignUpRequestBody(
            email = email,
            device = sharedPreferencesUtils.fcmToken,
        )

        return try {
            authRestApi.signUp(requestBody)
            // The email is stored only after signUp returns without throwing, so a failed request
            // leaves the saved email unchanged.
            sharedPreferencesUtils.email = email

            Unit.right()
        } catch (e: HttpException) {
            // A status code without a mapping is rethrown rather than returned as a Left.
            val signUpErrorType =
                SignUpErrorType.fromHttpException(e) ?: throw e

            signUpErrorType.left()
        }
    }
}
