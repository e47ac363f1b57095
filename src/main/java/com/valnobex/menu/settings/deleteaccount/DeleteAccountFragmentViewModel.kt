/*
 * Backs the account-deletion screen: it loads deletion reasons into observable state, and it
 * deletes the account, then signs out and reports the outcome as a one-time event. Both coroutines
 * run in viewModelScope with one shared handler built from the network error handler, so an
 * uncaught failure in either coroutine goes there.
 */
package com.valnobex.menu.settings.deleteaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.domain.customer.entity.DeletionReasonEntity
import com.valnobex.domain.customer.model.CustomerModel
import com.valnobex.domain.splash.model.SplashModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class DeleteAccountFragmentViewModel(
    private val customerModel: CustomerModel,
    private val splashModel: SplashModel,
    networkErrorHandler: NetworkErrorHandler
) : ViewModel() {

    val deletionReasons = MutableLiveData<List<DeletionReasonEntity>>(emptyList())

    /**
     * With the default capacity, send waits until a collector takes the value. receiveAsFlow hands
     * each result to one collector only, so it is not replayed when the screen is re-created.
     */
    private val accountDeletionResultEventChannel = Channel<Boolean>()
    val accountDeletionResultEvent: Flow<Boolean> = accountDeletionResultEventChannel.receiveAsFlow()

    private val coroutineExceptionHandler = networkCoroutineExceptionHandler(networkErrorHandler)

    fun fetchDeletionReasons() {
        viewModelScope.launch(coroutineExceptionHandler) {
            val reasons = customerModel.getDeletionReasons()
            deletionReasons.value = reasons
        }
    }

    fun deleteAccount(reason: DeletionReasonEntity, details: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            // If this call throws, sign-out and the result event are skipped and the exception
            // goes to the shared handler.
            customerModel.deleteAccount(reason.key, details)
            val result = splashModel.signOut()
            var success = true
            // A sign-out failure is only logged and reported as false, even though the deletion
            // call has already returned.
            result.exceptionOrNull()?.let {
                Timber.d(it)
                success = false
            }
            accountDeletionResultEventChannel.send(success)
        }
    }
}
