/*
 * Checks an email, asks PinModel to reset the PIN for it, and reports success to the screen as a
 * one-shot event. The screen calls next. resetPin runs only as the onValid callback that next
 * passes to emailValidator.ifValid, and it gets the email from that callback.
 */
package com.valnobex.menu.settings.forgetpin

import androidx.lifecycle.viewModelScope
import com.valnobex.R
import com.valnobex.base.architecture.BaseViewModel
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.base.validation.InputValidator
import com.valnobex.base.validation.ValidatorFactory
import com.valnobex.domain.pin.model.PinModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ForgetPinFragmentViewModel(
    private val pinModel: PinModel,
    validatorFactory: ValidatorFactory,
    private val networkErrorHandler: NetworkErrorHandler,
) : BaseViewModel() {

    val emailValidator: InputValidator<String> = validatorFactory.createEmailValidator(
        resourcesUtils.getString(R.string.email_validation_message_forget_pin),
    )

    /**
     * Catches failures from the reset coroutine, so if pinModel.reset throws, the success event is
     * never sent.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        networkCoroutineExceptionHandler(networkErrorHandler)

    /**
     * The default capacity is rendezvous, so send suspends until a collector of eventFlow takes
     * the event. receiveAsFlow gives each event to only one collector.
     */
    private val eventChannel = Channel<Event>()
    val eventFlow: Flow<Event> = eventChannel.receiveAsFlow()

    fun next() {
        emailValidator.ifValid(
            onValid = ::resetPin,
        )
    }

    private fun resetPin(email: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            pinModel.reset(email)
            eventChannel.send(Event.ResetPinSuccess(email))
        }
    }

    sealed class Event {
        data class ResetPinSuccess(
            val email: String,
        ) : Event()
    }
}
