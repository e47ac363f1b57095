/*
 * Sends a new email address to the auth API and returns Right(Unit) on success. HTTP failures
 * become a Left only when ChangeEmailErrorType.fromHttpException recognises their status code.
 */
package com.valnobex.data.auth.repository.changeemail

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.valnobex.data.auth.api.AuthRestApi
import com.valnobex.data.auth.requestbody.NewEmailRequestBody
import com.valnobex.domain.auth.model.ChangeEmailErrorType
import retrofit2.HttpException

@Suppress("TooGenericExceptionThrown")
class EmailRepository(
    private val authRestApi: AuthRestApi,
) {
    suspend fun setNewEmailSuspend(email: String): Either<ChangeEmailErrorType, Unit> {
        return try {
            authRestApi.setNewEmail(
                NewEmailRequestBody(email),
            )

            Unit.right()
        } catch (e: HttpException) {
            // Any HttpException whose code has no mapping is rethrown, and exceptions that are not
            // HttpException are never caught here.
            val changeEmailErrorType = ChangeEmailErrorType.fromHttpException(e) ?: throw e
            changeEmailErrorType.left()
        }
    }
}
