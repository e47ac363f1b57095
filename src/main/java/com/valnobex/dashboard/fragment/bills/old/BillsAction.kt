/*
 * Closed set of actions a bills screen can emit; the two classes carry a bill or payment input,
 * while the objects carry nothing.
 */
package com.valnobex.dashboard.fragment.bills.old

import com.valnobex.domain.bill.entity.BillEntity
import com.valnobex.payment.make.BillPaymentInput

sealed class BillsAction {
    object BillRemoved: BillsAction()
    object PaymentHistory: BillsAction()
    object AddBill: BillsAction()
    class ConfirmDeleteBill(val bill: BillEntity): BillsAction()
    class PayBill(val billPaymentInput: BillPaymentInput): BillsAction()
}
