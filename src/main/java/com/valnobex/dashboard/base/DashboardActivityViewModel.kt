/*
 * Holds dashboard screen state and turns user actions into one-shot DashboardEvent values, which
 * the screen collects from the event flow. Drawer state lives in an observable flag for data
 * binding. On creation, the stored user ID is attached to Crashlytics reports. Sign-out,
 * navigation and location sending run in viewModelScope, so that work is cancelled when the
 * ViewModel is cleared.
 */
package com.valnobex.dashboard.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnobex.base.errorhandling.CrashlyticsCoroutineExceptionHandler
import com.valnobex.base.extensions.sendIn
import com.valnobex.base.location.IsLocationAvailableUseCase
import com.valnobex.base.location.SendLocationUseCase
import com.valnobex.base.logging.CrashlyticsKey
import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.splash.model.SplashModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DashboardActivityViewModel(
    private val splashModel: SplashModel,
    private val isLocationAvailableUseCase: IsLocationAvailableUseCase,
    private val sendLocationUseCase: SendLocationUseCase,
    sharedPreferencesUtils: SharedPreferencesUtils
) : ViewModel() {

    val isDrawerOpen = ObservableBoolean(false)

    /**
     * A channel with default capacity is a rendezvous channel: each send suspends until a
     * collector receives. Because of receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<DashboardEvent>()
    val event: Flow<DashboardEvent> = eventChannel.receiveAsFlow()

    init {
        FirebaseCrashlytics
            .getInstance()
            .setCustomKey(
                CrashlyticsKey.USER_ID.value,
                sharedPreferencesUtils.userId
            )
    }

    fun openNavigation() {
        eventChannel.sendIn(viewModelScope, DashboardEvent.ShowNavigation)
    }

    fun signOut() {
        viewModelScope.launch {
            val result = splashModel.signOut()
            // Any failure result from signOut maps to SignoutFailure, and the exception itself is
            // not passed on to the screen.
            eventChannel.send(
                if (result.exceptionOrNull() == null) {
                    DashboardEvent.SignoutSuccess
                } else {
                    DashboardEvent.SignoutFailure
                }
            )
        }
    }

    fun setDeeplinkNavigation(navDirections: NavDirections) {
        eventChannel.sendIn(viewModelScope, DashboardEvent.DeeplinkNavigation(navDirections))
    }

    fun sendLocation() {
        // Exceptions thrown by either use case go to this handler instead of the default
        // uncaught-exception path.
        viewModelScope.launch(CrashlyticsCoroutineExceptionHandler()) {
            if(isLocationAvailableUseCase()) {
                sendLocationUseCase()
            }
        }
    }
}
