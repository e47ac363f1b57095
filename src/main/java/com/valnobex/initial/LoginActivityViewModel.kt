/*
 * Runs the login screen's background work: creating it starts an app version check, and its public
 * methods confirm sign-up or email-change tokens or start a test session. Each coroutine is
 * launched in viewModelScope with one shared exception handler that passes thrown errors to
 * networkErrorHandler. Results go to the screen as Event values through a single channel, read
 * from event.
 */
package com.valnobex.initial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.NetworkEvent
import com.valnobex.base.extensions.sendIn
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.auth.model.AuthModel
import com.valnobex.domain.configuration.model.BuildConfigurationModel
import com.valnobex.domain.session.model.CustomerSessionModel
import com.valnobex.domain.version.model.VersionModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class LoginActivityViewModel(
    private val authModel: AuthModel,
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val buildConfigurationModel: BuildConfigurationModel,
    private val customerSessionModel: CustomerSessionModel,
    private val versionModel: VersionModel,
    private val networkErrorHandler: NetworkErrorHandler
) : ViewModel() {

    val networkEvent: Flow<NetworkEvent> = networkErrorHandler.eventFlow

    /**
     * Passed to the viewModelScope.launch calls in this class, so an exception thrown in those
     * coroutines goes to networkErrorHandler.handle.
     */
    private val coroutinesExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            networkErrorHandler.handle(exception)
        }
    }

    /**
     * This is a rendezvous channel, so send suspends until a collector of event takes the value.
     * receiveAsFlow gives each event to only one collector and does not replay it.
     */
    private val eventChannel = Channel<Event>()
    val event = eventChannel.receiveAsFlow()

    /**
     * The version check starts when the view model is created, before the screen calls anything.
     */
    init {
        checkAppVersion()
    }

    fun confirmSignUp(token: String) {
        viewModelScope.launch(coroutinesExceptionHandler) {
            // A left result becomes a failure event that carries its value, and a right result
            // becomes a success event, so exactly one event is sent.
            val event: Event = authModel.confirmSignUp(token).fold(
                ifLeft = {
                    Event.SignUpConfirmationFailure(it)
                },
                ifRight = {
                    Event.SignUpConfirmationSuccess(it)
                }
            )
            eventChannel.send(event)
        }
    }

    fun confirmChangeEmail(token: String) {
        viewModelScope.launch(coroutinesExceptionHandler) {
            // There is no failure branch here: if this throws, the stored email is not changed and
            // the exception goes to the handler above.
            val result = authModel.confirmNewEmail(token)

            sharedPreferencesUtils.email = result.newEmail
            eventChannel.send(Event.ChangeEmailConfirmationSuccess)
        }
    }

    /**
     * Starts a test customer session, but only when the build runs in test mode.
     */
    fun setupTestCustomerSession(token: String, email: String, customerId: String) {
        // Outside test mode this call does nothing and sends no event.
        if (buildConfigurationModel.isTestMode) {
            customerSessionModel.startTestCustomerSession(email, token, customerId)
            eventChannel.sendIn(viewModelScope, Event.TestSessionCreated)
        }
    }

    private fun checkAppVersion() {
        @Suppress("MagicNumber")
        val version = "2.2.2"

        viewModelScope.launch(coroutinesExceptionHandler) {
            versionModel.checkAppVersion(version).fold(
                ifLeft = {
                    if (buildConfigurationModel.isProductionMode) {
                        eventChannel.send(Event.CheckAppVersionFailure(it))
                    }
                },
                ifRight = {
                    Timber.d("App version is up to date")
                }
            )
        }
    }
}
