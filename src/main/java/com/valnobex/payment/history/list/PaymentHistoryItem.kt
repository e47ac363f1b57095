/*
 * Row types of the payment history list, with the view type ids the adapter switches on.
 */
package com.valnobex.payment.history.list

import com.valnobex.base.list.ListItem

sealed interface PaymentHistoryItem : ListItem {
    companion object {
        const val HEADER_TYPE = 0
        const val CONTENT_TYPE = 1
    }
}
