/*
 * Drives the initial login screen: in test mode it shows the configured API list for the user to
 * pick from, and otherwise it at once emits an event saying whether a user is logged in. The view
 * binds to the observable fields. setSelectedApi turns the Next and Confirm buttons on or off.
 * saveApiConfiguration stores the chosen index and signs the user out.
 */
package com.valnobex.initial.logininitial

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valnobex.data.base.utils.SharedPreferencesUtils
import com.valnobex.domain.configuration.entity.ApiEntity
import com.valnobex.domain.configuration.model.BuildConfigurationModel
import com.valnobex.domain.splash.model.SplashModel

class LoginInitialFragmentViewModel(
    private val splashModel: SplashModel,
    private val buildConfigurationModel: BuildConfigurationModel,
    private val sharedPreferencesUtils: SharedPreferencesUtils
) : ViewModel() {

    val selectedApiIndex = ObservableInt(0)
    val apiList = ObservableArrayList<ApiEntity>()
    val isNextEnabled = ObservableBoolean(false)
    val isConfirmEnabled = ObservableBoolean(false)
    val event = MutableLiveData<Event>()

    /**
     * The routing decision runs at construction, so outside test mode the event is already set
     * before any view observes it; LiveData keeps the last value for a later observer.
     */
    init {
        if (buildConfigurationModel.isTestMode) {
            initTestConfigurationProperties()
        } else {
            proceedNext()
        }
    }

    fun isTestMode() = buildConfigurationModel.isTestMode

    private fun initTestConfigurationProperties() {
        isNextEnabled.set(true)
        isConfirmEnabled.set(false)
        apiList.clear()
        if (buildConfigurationModel.isTestMode) {
            selectedApiIndex.set(buildConfigurationModel.currentApiIndex)
            apiList.addAll(buildConfigurationModel.apiList)
        }
    }

    fun proceedNext() {
        // The fingerprint flag is read only for a logged-in user and travels inside the event.
        event.value = if (splashModel.isUserLogged()) {
            Event.UserLogged(splashModel.isFingerprintEnabled())
        } else {
            Event.UserNotLogged
        }
    }

    fun saveApiConfiguration() {
        buildConfigurationModel.setCurrentApiIndex(selectedApiIndex.get())
        // Saving also signs the user out and leaves both buttons disabled until setSelectedApi
        // runs again.
        sharedPreferencesUtils.signoutImmediately()
        isNextEnabled.set(false)
        isConfirmEnabled.set(false)
    }

    fun setSelectedApi(index: Int) {
        // For example, with current index 2, selecting 2 enables Next and disables Confirm, while
        // selecting 0 does the reverse.
        val isCurrentApi = index == buildConfigurationModel.currentApiIndex
        selectedApiIndex.set(index)
        isNextEnabled.set(isCurrentApi)
        isConfirmEnabled.set(!isCurrentApi)
    }
}
