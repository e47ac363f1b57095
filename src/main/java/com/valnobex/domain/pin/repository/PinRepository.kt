/*
 * Defines what PinModel calls. update gives a Left of PinErrorType on failure, while setup and
 * reset return no result.
 */
package com.valnobex.domain.pin.repository

import arrow.core.Either
import com.valnobex.domain.pin.model.PinErrorType

interface PinRepository {

    suspend fun setup(pin: String, pinToken: String)

    suspend fun update(oldPin: String, newPin: String): Either<PinErrorType, Unit>

    suspend fun reset(email: String)
}
