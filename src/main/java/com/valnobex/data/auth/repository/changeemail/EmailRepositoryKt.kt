/*
 * Maps an HTTP error status to a ChangeEmailErrorType. Only 423 gives EMAIL_LOCKED; every other
 * code returns null, which makes EmailRepository rethrow the exception.
 */
@file:JvmName("EmailRepositoryKt")

package com.valnobex.data.auth.repository.changeemail

import com.valnobex.domain.auth.model.ChangeEmailErrorType
import retrofit2.HttpException

@Suppress("MagicNumber")
fun ChangeEmailErrorType.Companion.fromHttpException(
    exception: HttpException,
): ChangeEmailErrorType? {
    return when (exception.code()) {
        423 -> {
            ChangeEmailErrorType.EMAIL_LOCKED
        }

        else -> {
            return null
        }
    }
}
