/*
 * Shows a flat list of purchase rows in a RecyclerView, using one of three row layouts chosen by
 * each item's own type code. getItemViewType reads the code from the item. onCreateViewHolder
 * builds the matching holder for that code, and onBindViewHolder casts both the item and the
 * holder back to their concrete classes. Type codes and item classes must agree: an item that
 * reports HEADER must be a PurchaseTransactionHeader, or the cast fails. The click callback passed
 * to the constructor is handed to every purchase-content holder.
 */
package com.valnobex.dashboard.fragment.purchase.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.R
import com.valnobex.dashboard.fragment.purchase.list.PurchaseTransactionItem.Companion.HEADER
import com.valnobex.dashboard.fragment.purchase.list.PurchaseTransactionItem.Companion.LOADER
import com.valnobex.dashboard.fragment.purchase.list.PurchaseTransactionItem.Companion.PURCHASE_CONTENT
import com.valnobex.dashboard.fragment.purchase.list.types.HeaderViewHolder
import com.valnobex.dashboard.fragment.purchase.list.types.LoaderViewHolder
import com.valnobex.dashboard.fragment.purchase.list.types.PurchaseViewHolder
import com.valnobex.databinding.ItemPurchaseContentBinding
import com.valnobex.domain.purchase.entity.PurchaseTransactionEntity

class PurchaseItemAdapter(private val onPurchaseClick: (PurchaseTransactionEntity) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning replaces the whole list and redraws every row with no diffing, so adding even one
     * item rebinds every visible row. PurchaseItemCollection passes a copy made with toList, so
     * its later changes reach this adapter only through the next assignment.
     */
    var purchaseTransactionItems: List<PurchaseTransactionItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The header and loader rows inflate plain layouts, while content rows use view
            // binding so PurchaseViewHolder can reach its views by name.
            HEADER -> HeaderViewHolder(
                inflater.inflate(
                    R.layout.item_purchase_header,
                    parent,
                    false
                )
            )
            PURCHASE_CONTENT -> PurchaseViewHolder(
                ItemPurchaseContentBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onPurchaseClick
            )
            // An item whose type is not one of the three codes fails here, before any bind
            // happens.
            LOADER -> LoaderViewHolder(inflater.inflate(R.layout.item_purchase_loader, parent, false))

            else -> throw IllegalStateException(UNSUPPORTED_ITEM_ERROR_MSG)
        }
    }

    override fun getItemCount(): Int = purchaseTransactionItems.size

    /**
     * The type comes from the item itself, so a new item class needs its own constant, a branch
     * here and a branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = purchaseTransactionItems[position].type

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // There is no else branch, because an unknown type has already thrown in
        // onCreateViewHolder.
        when (getItemViewType(position)) {
            HEADER -> {
                val purchaseHeader = purchaseTransactionItems[position] as PurchaseTransactionHeader
                (viewHolder as HeaderViewHolder).bind(purchaseHeader)
            }
            PURCHASE_CONTENT -> {
                val purchaseContent = purchaseTransactionItems[position] as PurchaseTransactionContent
                (viewHolder as PurchaseViewHolder).bind(purchaseContent)
            }
            LOADER -> (viewHolder as LoaderViewHolder).bind()
        }
    }

    companion object {
        private const val UNSUPPORTED_ITEM_ERROR_MSG = "unsupported item type"
    }
}
