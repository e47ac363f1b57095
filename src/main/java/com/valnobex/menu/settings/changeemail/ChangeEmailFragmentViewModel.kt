/*
 * Checks an entered email address and asks AuthModel to make it the new email, reporting the
 * result as one-off events. next() runs emailValidator, which hands a valid address to
 * setNewEmail. That method launches a coroutine and turns the call's Left or Right result into a
 * Failure or Success event. It then sends the event on a channel that the UI reads through
 * changeEmailEvent.
 */
package com.valnobex.menu.settings.changeemail

import androidx.lifecycle.viewModelScope

import com.valnobex.R
import com.valnobex.base.architecture.BaseViewModel
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.base.validation.InputValidator
import com.valnobex.base.validation.ValidatorFactory
import com.valnobex.domain.auth.model.AuthModel
import com.valnobex.domain.auth.model.ChangeEmailErrorType
import com.valnobex.utils.Email

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ChangeEmailFragmentViewModel(
    private val authModel: AuthModel,
    validatorFactory: ValidatorFactory,
    networkErrorHandler: NetworkErrorHandler
) : BaseViewModel() {

    val emailValidator: InputValidator<String> = validatorFactory.createEmailValidator(
        resourcesUtils.getString(R.string.email_validation_message_change_email)
    )

    /**
     * Exceptions thrown inside setNewEmail's coroutine go to this handler, so no event is sent for
     * them.
     */
    private val coroutinesExceptionHandler: CoroutineExceptionHandler =
        networkCoroutineExceptionHandler(networkErrorHandler)

    /**
     * Default capacity is rendezvous, so send suspends until a collector takes the event.
     */
    private val changeEmailEventChannel = Channel<ChangeEmailEvent>()

    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val changeEmailEvent: Flow<ChangeEmailEvent> = changeEmailEventChannel.receiveAsFlow()

    fun next() {
        emailValidator.ifValid({ email -> setNewEmail(email) })
    }

    private fun setNewEmail(newEmail: String) {
        viewModelScope.launch(coroutinesExceptionHandler) {
            // Success carries the submitted address wrapped in Email, discarding the call's
            // right-hand value.
            authModel.setNewEmail(newEmail).map {
                Email(newEmail)
            }.fold(
                ifLeft = { error -> ChangeEmailEvent.Failure(error) },
                ifRight = { email -> ChangeEmailEvent.Success(email) }
            ).also { changeEmailEventChannel.send(it) }
        }
    }

    sealed class ChangeEmailEvent {
        class Success(val email: Email) : ChangeEmailEvent()
        class Failure(val error: ChangeEmailErrorType) : ChangeEmailEvent()
    }
}
