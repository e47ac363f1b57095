/*
 * Implements the domain PIN repository by packing arguments into request bodies and sending them
 * through PinRestApi. Setup and reset let every failure reach the caller. Update returns an Either
 * instead: Right(Unit) on success, Left(INVALID_OLD_PIN) for an HTTP 400, and any other HTTP error
 * is rethrown.
 */
package com.valnobex.data.pin.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.valnobex.data.pin.api.PinRestApi
import com.valnobex.data.pin.requestbody.ResetPinRequestBody
import com.valnobex.data.pin.requestbody.SetupPinRequestBody
import com.valnobex.data.pin.requestbody.UpdatePinRequestBody
import com.valnobex.domain.pin.model.PinErrorType
import com.valnobex.domain.pin.repository.PinRepository

import retrofit2.HttpException

class PinRepositoryImpl(
    private val pinRestApi: PinRestApi,
) : PinRepository {

    override suspend fun setup(pin: String, pinToken: String) {
        val body = SetupPinRequestBody(pin = pin, pinToken = pinToken)
        pinRestApi.setup(body)
    }

    override suspend fun reset(email: String) {
        val body = ResetPinRequestBody(email = email)
        pinRestApi.reset(body)
    }

    override suspend fun update(oldPin: String, newPin: String): Either<PinErrorType, Unit> =
        try {
            val body = UpdatePinRequestBody(oldPin = oldPin, newPin = newPin)
            pinRestApi.update(body).right()
        } catch (e: HttpException) {
            PinErrorType.fromHttpException(e)?.left() ?: throw e
        }
}

/**
 * Maps a status code to a domain error, with null meaning unmapped. For example, a 401 gives null,
 * so update rethrows the original exception.
 */
private fun PinErrorType.Companion.fromHttpException(exception: HttpException): PinErrorType? {
    val errorCode = exception.code()
    return when (errorCode) {
        400 -> PinErrorType.INVALID_OLD_PIN
        else -> null
    }
}
