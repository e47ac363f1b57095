/*
 * Fills a purchase row from one transaction: click target, merchant name, profit, status, source
 * and gross total. When the status is PENDING_ORDER_CONFIRMATION_RECEIVED, a generic merchant
 * string replaces the name and the profit is hidden. Holders are recycled, so every bind sets each
 * view's text and visibility again. Otherwise a row could keep the state left by the transaction
 * it showed before.
 */
package com.valnobex.dashboard.fragment.purchase.list.types

import android.view.View.VISIBLE
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.R
import com.valnobex.base.extensions.toMoneyText
import com.valnobex.dashboard.fragment.purchase.list.PurchaseTransactionContent
import com.valnobex.databinding.ItemPurchaseContentBinding
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity
import com.valnobex.utils.PurchaseTransactionResource
import java.util.Locale

class PurchaseViewHolder(
        val binding: ItemPurchaseContentBinding,
        private val onClick: (PurchaseTransactionEntity) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(purchaseContent: PurchaseTransactionContent) {
        val purchaseTransaction = purchaseContent.purchaseTransaction
        with(binding) {
            // The listener is reset on every bind so a recycled holder reports the transaction it
            // now shows.
            purchaseContainer.setOnClickListener { onClick.invoke(purchaseTransaction) }
            merchantName.setText(
                    if (purchaseTransaction.status == PurchaseTransactionEntity.GeneralStatus.PENDING_ORDER_CONFIRMATION_RECEIVED) {
                        binding.root.context.getString(R.string.purchase_merchant)
                    } else purchaseTransaction.name
            )
            with(purchaseProfit) {
                // isGone is true only for the pending status, so the profit view is GONE there and
                // visible for every other status. Its text is still set either way.
                isGone = purchaseTransaction.status == PurchaseTransactionEntity.GeneralStatus.PENDING_ORDER_CONFIRMATION_RECEIVED
                text = purchaseTransaction.profitValue.toMoneyText()
            }
            bindPurchaseStatusTextView(purchaseTransaction)
            bindPurchaseSourceTextView(purchaseTransaction)
            bindPurchaseTotal(purchaseTransaction)
        }
    }

    private fun bindPurchaseStatusTextView(purchaseTransaction: PurchaseTransactionEntity) {
        val statusText = PurchaseTransactionResource.getStatusText(purchaseTransaction)
        with(binding.purchaseStatus) {
            setText(statusText)
            // The status view is forced VISIBLE on each bind.
            visibility = VISIBLE
        }
    }

    private fun bindPurchaseSourceTextView(purchaseTransaction: PurchaseTransactionEntity) {
        val sourceText = PurchaseTransactionResource.getSourceText(purchaseTransaction)
        with(binding.purchaseSource) {
            // The source comes back as a string resource id. Locale.ROOT keeps the uppercasing the
            // same whatever the device locale is.
            text = itemView.context.getString(sourceText).uppercase(Locale.ROOT)
            visibility = VISIBLE
        }
    }

    private fun bindPurchaseTotal(purchaseTransaction: PurchaseTransactionEntity) {
        with(binding.purchaseTotal) {
            // The total shows grossValue, while the profit line above shows profitValue.
            text = purchaseTransaction.grossValue.toMoneyText()
            visibility = VISIBLE
        }
    }
}
