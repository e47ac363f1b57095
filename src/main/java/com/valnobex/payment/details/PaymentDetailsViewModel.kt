/*
 * Turns the payment id kept in the saved state into screen parameters. Each id emitted is looked
 * up through paymentModel, mapped with PaymentDetailsViewParams.fromPaymentEntity, and held in a
 * StateFlow started eagerly in viewModelScope. isLoading goes true before each lookup and false
 * after mapping or on error.
 */
package com.valnobex.payment.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.domain.payment.model.PaymentModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PaymentDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val paymentModel: PaymentModel,
    private val networkErrorHandler: NetworkErrorHandler,
) : ViewModel() {

    val isLoading = MutableStateFlow(false)

    /**
     * Holds a default PaymentDetailsViewParams() until the first mapping finishes. If no
     * "paymentId" key is saved, the id read is 0L and that id is looked up.
     */
    val paymentDetailsViewParams: StateFlow<PaymentDetailsViewParams> =
        savedStateHandle.getStateFlow("paymentId", 0L)
            .map {
                isLoading.value = true
                paymentModel.getPaymentDetails(it)
            }
            .catch {
                // The catch block emits nothing, so after an error the flow completes, the
                // StateFlow keeps its last params and later id changes are no longer mapped.
                isLoading.value = false
                networkErrorHandler.handle(it)
            }
            .map {
                PaymentDetailsViewParams.fromPaymentEntity(it).also {
                    isLoading.value = false
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = PaymentDetailsViewParams(),
            )

}
