/*
 * Drives bill payment. setBillPaymentInput must run first: it loads the bill and available funds
 * and builds an amount validator prefilled with the full amount. tryAcceptPayment stores a valid
 * amount and emits PaymentAccepted. pay then sends the bill id and stored amount to the payment
 * model. An Either result becomes PaymentSuccess or a field error, and thrown exceptions go to the
 * network error handler.
 */
package com.valnobex.payment.make

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.valnobex.R
import com.valnobex.base.architecture.BaseViewModel
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.extensions.sendIn
import com.valnobex.base.validation.InputValidator
import com.valnobex.base.validation.ValidatorFactory
import com.valnobex.domain.bill.entity.BillEntity
import com.valnobex.domain.payment.entity.PaymentEntity.Companion.MINIMUM_AMOUNT
import com.valnobex.domain.payment.model.PaymentModel
import com.valnobex.domain.payment.model.PaymentModel.PaymentErrorType
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PaymentNavigationViewModel(
    private val paymentModel: PaymentModel,
    private val validatorFactory: ValidatorFactory,
    private val networkErrorHandler: NetworkErrorHandler
) : BaseViewModel() {

    /**
     * Reading this before setBillPaymentInput throws, because it is only assigned there.
     */
    lateinit var moneyToPayValidator: InputValidator<String>

    /**
     * Replaced only by an amount that passed validation, and pay sends this value.
     */
    val valueMoney = ObservableField(BigDecimal.ZERO)
    val availableMoney = ObservableField("")
    val billEntity = ObservableField<BillEntity>()
    val paymentLoading = ObservableBoolean(false)

    /**
     * This is a rendezvous channel that is read as a flow, so each event reaches one collector
     * once.
     */
    private val paymentEventChannel = Channel<PaymentEvent>()
    val paymentEvent: Flow<PaymentEvent> = paymentEventChannel.receiveAsFlow()
    /**
     * Clears loading so a failed call does not leave the screen stuck loading.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, t ->
        paymentLoading.set(false)
        networkErrorHandler.handle(t)
    }

    fun setBillPaymentInput(billPaymentInput: BillPaymentInput) {
        billEntity.set(billPaymentInput.bill)
        availableMoney.set(billPaymentInput.availableMoney.toString())

        paymentLoading.set(false)

        // Amounts below MINIMUM_AMOUNT or unparsable amounts share the too-low message. With
        // availableMoney 150, an amount of 200 gets the too-large message.
        moneyToPayValidator = validatorFactory.createMoneyAmountValidator(
            moneyFormatError = resourcesUtils.getString(R.string.payment_too_low_amount_error_message, MINIMUM_AMOUNT.toInt()),
            minAmountToErrorMessage = MINIMUM_AMOUNT to resourcesUtils.getString(R.string.payment_too_low_amount_error_message, MINIMUM_AMOUNT.toInt()),
            maxAmountToErrorMessage = billPaymentInput.availableMoney to resourcesUtils.getString(R.string.payment_too_large_amount_error_message)
        )

        moneyToPayValidator.value = billPaymentInput.availableMoney.toString()

    }

    fun tryAcceptPayment() {
        moneyToPayValidator.ifValid({
            valueMoney.set(it.toBigDecimal())
            paymentEventChannel.sendIn(viewModelScope, PaymentEvent.PaymentAccepted)
        })
    }

    fun pay() {
        viewModelScope.launch(coroutineExceptionHandler) {
            paymentLoading.set(true)
            val paymentResult = paymentModel.makePayment(
                billId = billEntity.get()!!.id,
                amount = valueMoney.get()!!
            )
            // Loading is cleared before the result is handled. A thrown exception skips this line
            // and relies on the handler instead.
            paymentLoading.set(false)

            when(paymentResult) {
                is Either.Left -> handlePaymentError(paymentResult.value)
                is Either.Right -> handlePaymentSuccess()
            }
        }
    }

    private fun handlePaymentSuccess() {
        paymentEventChannel.sendIn(viewModelScope, PaymentEvent.PaymentSuccess)
    }

    private fun handlePaymentError(paymentError: PaymentErrorType) {
        // Only insufficient funds gets shown on the amount field, and other error types change
        // nothing here.
        when(paymentError) {
            PaymentErrorType.NOT_ENOUGH_FUNDS -> {
                moneyToPayValidator.showError(resourcesUtils.getString(R.string.payment_too_large_amount_error_message))
            }
            else -> Unit
        }
    }
}
