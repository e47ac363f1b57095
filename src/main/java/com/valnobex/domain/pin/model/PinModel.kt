/*
 * Forwards PIN setup, reset by email and update to the repository unchanged. Only update reports a
 * failure as a value, a Left of PinErrorType.
 */
package com.valnobex.domain.pin.model

import arrow.core.Either
import com.valnobex.domain.pin.repository.PinRepository

class PinModel(
    private val pinRepository: PinRepository
) {
    suspend fun setup(pin: String, pinToken: String) {
        pinRepository.setup(pin, pinToken)
    }

    suspend fun reset(email: String) {
        pinRepository.reset(email)
    }

    suspend fun update(oldPin: String, newPin: String): Either<PinErrorType, Unit> {
        return pinRepository.update(oldPin, newPin)
    }
}
