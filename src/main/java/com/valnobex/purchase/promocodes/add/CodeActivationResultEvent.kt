/*
 * Activation outcome events: a singleton Success, or Failure carrying the model's ErrorType.
 */
package com.valnobex.purchase.promocodes.add

import com.valnobex.domain.promocodes.model.PromoCodesModel

sealed interface CodeActivationResultEvent {
    object Success : CodeActivationResultEvent

    data class Failure(val errorType: PromoCodesModel.ErrorType) :
        CodeActivationResultEvent
}
