/*
 * Loads the payment history once, when the view model is created, and publishes it as a flat list
 * of header and payment rows. The payment model returns payments grouped by date, and the parser
 * flattens that map into list items that replace the state flow's value. A handler built from the
 * network error handler is attached to the launched coroutine, so a failed fetch or parse never
 * sets the value.
 */
package com.valnobex.payment.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnobex.base.errorhandling.NetworkErrorHandler
import com.valnobex.base.errorhandling.networkCoroutineExceptionHandler
import com.valnobex.domain.payment.model.PaymentModel
import com.valnobex.payment.history.list.PaymentHistoryItem
import com.valnobex.payment.history.list.PaymentHistoryItemParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PaymentHistoryFragmentViewModel(
    private val paymentModel: PaymentModel,
    private val paymentHistoryItemParser: PaymentHistoryItemParser,
    private val networkErrorHandler: NetworkErrorHandler
) : ViewModel() {

    /**
     * Starts empty, so observers see an empty list until the first fetch succeeds, and it stays
     * empty if that fetch fails.
     */
    private val _paymentHistoryItems = MutableStateFlow<List<PaymentHistoryItem>>(listOf())
    val paymentHistoryItems: StateFlow<List<PaymentHistoryItem>> get() = _paymentHistoryItems
    private val coroutineExceptionHandler = networkCoroutineExceptionHandler(networkErrorHandler)

    init {
        fetchPaymentsHistory()
    }

    private fun fetchPaymentsHistory() {
        viewModelScope.launch(coroutineExceptionHandler) {
            val groupedPayments = paymentModel.getPaymentHistoryGroupByDate()
            _paymentHistoryItems.value = paymentHistoryItemParser.parse(groupedPayments)
        }
    }
}
