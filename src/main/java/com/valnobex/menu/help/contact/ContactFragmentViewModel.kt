/*
 * Sends a contact message through the customer model in the view model scope and emits the
 * returned success flag on a shared flow. An exception thrown by the send goes to the handler
 * built from the network error handler, and then no status is emitted.
 */
package com.valnobex.menu.help.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.domain.customer.model.CustomerModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ContactFragmentViewModel(
    private val customerModel: CustomerModel,
    private  val networkErrorHandler: NetworkErrorHandler
) : ViewModel() {

    private val coroutineExceptionHandler = networkCoroutineExceptionHandler(networkErrorHandler)

    /**
     * This flow has no replay, so a result emitted while nothing is collecting is lost; the screen
     * should be collecting before it sends.
     */
    private val _messageSendStatus = MutableSharedFlow<Boolean>()
    val messageSendStatus: SharedFlow<Boolean>
        get() = _messageSendStatus

    fun sendContactMessage(message: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            val messageSuccess = customerModel.sendMessage(message)
            _messageSendStatus.emit(messageSuccess)
        }
    }
}
