/*
 * Turns sign-up HTTP failures into a SignUpErrorType: 406 gives USER_BLOCKED and 429 gives
 * TOO_MANY_REQUESTS. Any other status returns null, so SignUpRepository rethrows.
 */
@file:JvmName("SignUpRepositoryKt")

package com.valnobex.data.auth.repository.signup

import com.valnobex.domain.auth.model.SignUpErrorType
import retrofit2.HttpException

@Suppress("MagicNumber")
internal fun SignUpErrorType.Companion.fromHttpException(
    exception: HttpException,
): SignUpErrorType? {
    return when (exception.code()) {
        406 -> {
            SignUpErrorType.USER_BLOCKED
        }
        429 -> {
            SignUpErrorType.TOO_MANY_REQUESTS
        }

        else -> {
            return null
        }
    }
}
