/*
 * Fills one payment row of the history list from a PaymentHistoryContent: the text fields, the
 * amount, the status icon and status text, and a click handler that reports the payment's id.
 */
package com.valnobex.payment.history.list

import androidx.recyclerview.widget.RecyclerView
import com.valnobex.base.extensions.toMoneyText
import com.valnobex.databinding.ItemPaymentHistoryContentBinding
import com.valnobex.domain.payment.entity.PaymentEntity
import com.valnobex.payment.PaymentUtil

class PaymentHistoryContentViewHolder(
    private val binding: ItemPaymentHistoryContentBinding,
    private val onClick: (Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(paymentHistoryContent: PaymentHistoryContent) {
        val payment = paymentHistoryContent.payment
        binding.billerName.text = payment.name
        binding.bankAccountValue.text = payment.bankAccount
        binding.sortCodeValue.text = payment.sortCode
        binding.refValue.text = payment.utilityAccountNumber
        // A null amount gives null text, which clears the field instead of leaving a recycled
        // row's value in place.
        binding.amount.text = payment.amount?.toMoneyText()
        setStatusIcon(payment)
        setStatusText(payment)

        // Set again on every bind, so a recycled holder reports the id of the payment it shows
        // now, not the id of an earlier one.
        binding.paymentContainer.setOnClickListener { onClick(payment.id) }
    }

    private fun setStatusIcon(payment: PaymentEntity) {
        PaymentUtil.selectStatusIcon(payment).let { statusIconResId ->
            binding.paymentStatusIcon.setImageResource(statusIconResId)
        }
    }

    private fun setStatusText(payment: PaymentEntity) {
        PaymentUtil.getStatusText(payment).let { statusTextResId ->
            binding.paymentStatus.text = itemView.context.getString(statusTextResId)
        }
    }
}
