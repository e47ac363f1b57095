/*
 * Backs a promo-code entry screen. onCodeChange recomputes isActivationEnabled from the bound
 * text, and activatePromoCode sends a valid code to PromoCodesModel in viewModelScope. An Either
 * result becomes an event on a channel, while thrown exceptions go to the network error handler.
 */
package com.valnobex.purchase.promocodes.add

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.valnobex.base.architecture.BaseViewModel
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.domain.promocodes.model.PromoCodesModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class AddPromoCodeFragmentViewModel : BaseViewModel(), KoinComponent {

    companion object {
        const val PROMO_CODE_MIN_LENGTH = 8
        const val PROMO_CODE_MAX_LENGTH = 10
    }

    private val promoCodesModel by inject<PromoCodesModel>()
    /**
     * Qualified by the "dashboard" name, so Koin must hold a NetworkErrorHandler registered under
     * that qualifier.
     */
    private val networkErrorHandler by inject<NetworkErrorHandler>(named("dashboard"))

    val promoCode = ObservableField("")
    val isActivationEnabled = ObservableBoolean(false)

    /**
     * The default rendezvous capacity makes send suspend until a collector takes the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val codeActivationResultEventChannel = Channel<CodeActivationResultEvent>()
    val codeActivationResultEvent: Flow<CodeActivationResultEvent> =
        codeActivationResultEventChannel.receiveAsFlow()

    private val coroutinesExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            isActivationEnabled.set(false)
            networkErrorHandler.handle(exception)
        }

    fun activatePromoCode() {
        if (isValidPromoCode()) {
            viewModelScope.launch(coroutinesExceptionHandler) {
                isActivationEnabled.set(true)
                // The !! relies on isValidPromoCode having just returned true, which requires a
                // non-null value.
                val activationResult = promoCodesModel.activatePromoCode(promoCode.get()!!)
                isActivationEnabled.set(false)
                codeActivationResultEventChannel.send(
                    when (activationResult) {
                        is Either.Left -> {
                            CodeActivationResultEvent.Failure(activationResult.value)
                        }
                        is Either.Right -> {
                            CodeActivationResultEvent.Success
                        }
                    },
                )
            }
        }
    }

    fun onCodeChange() {
        isActivationEnabled.set(isValidPromoCode())
    }

    /**
     * Null counts as length 0. For example, "ABCD1234" (8 chars) passes and "ABCD123" (7) fails.
     */
    private fun isValidPromoCode() = (promoCode.get()?.length ?: 0) >= PROMO_CODE_MIN_LENGTH
}
