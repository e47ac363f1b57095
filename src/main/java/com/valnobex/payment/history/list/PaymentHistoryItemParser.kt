/*
 * Flattens payments grouped by date into one list in the map's iteration order, with each date
 * header followed by that date's payments as content rows.
 */
package com.valnobex.payment.history.list

import com.valnobex.domain.payment.entity.PaymentEntity

class PaymentHistoryItemParser {

    fun parse(paymentsGroupedByDate: Map<String, List<PaymentEntity>>): List<PaymentHistoryItem> {
        val listOfHistoryItems = mutableListOf<PaymentHistoryItem>()
        // A date whose payment list is empty still gets a header with no rows after it, and an
        // empty map gives an empty list.
        paymentsGroupedByDate.forEach { (date, paymentEntities) ->
            listOfHistoryItems.add(PaymentHistoryHeader(date))
            parsePayments(paymentEntities).let { paymentHistoryContents ->
                listOfHistoryItems.addAll(paymentHistoryContents)
            }
        }
        return listOfHistoryItems
    }

    private fun parsePayments(payments: List<PaymentEntity>): List<PaymentHistoryContent> {
        return payments.map { PaymentHistoryContent(it) }
    }
}
