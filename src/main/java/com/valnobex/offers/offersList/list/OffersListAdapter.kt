/*
 * Drives the offers RecyclerView from a list of ListItem rows. Each item reports its view type,
 * onCreateViewHolder inflates the matching layout and holder, and the item binds itself to that
 * holder. Replacing the list through updateItems redraws every row. Binding a row near the end
 * calls onScrollingCloseToEnd so the caller can load another page.
 */
package com.valnobex.offers.offersList.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.valnobex.R
import com.valnobex.base.list.ListItem
import com.valnobex.dashboard.fragment.offers.list.OfferContentViewHolder

class OffersListAdapter(
    val itemsBeforeEnd: Int,
    private val picasso: Picasso,
    private val onOfferClick: (offerId: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is only ever replaced as a whole, and the setter redraws every row because no diff
     * is computed.
     */
    private var items = emptyList<ListItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Does nothing by default until the caller sets it. It can run again each time a row near the
     * end is bound, so the callback must tolerate repeated calls.
     */
    var onScrollingCloseToEnd = {}

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // offer content item
            1 -> {
                val itemView = inflater.inflate(R.layout.item_offer_summary, parent, false)
                OfferContentViewHolder(
                    itemView,
                    picasso,
                    onOfferClick
                )
            }
            // Loading rows get a plain anonymous holder because OffersLoading binds no data.
            OffersLoading.TYPE_OFFERS_LOADING -> {
                val itemView = inflater.inflate(R.layout.item_offers_progress, parent, false)
                object : RecyclerView.ViewHolder(itemView) {}
            }
            OffersEmptyPlaceholder.TYPE_PLACEHOLDER -> {
                val itemView = inflater.inflate(R.layout.item_offers_empty_placeholder, parent, false)
                EmptyOffersPlaceholderViewHolder(itemView)
            }
            else -> throw UnsupportedViewType(viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].bindToViewHolder(holder)
        // Fires only when the list is longer than itemsBeforeEnd and the bound row is among the
        // last itemsBeforeEnd positions. With itemsBeforeEnd 3 and 20 items, binding positions 17
        // to 19 fires it, while a list of 3 or fewer items never does.
        if (itemsBeforeEnd < itemCount && position >= itemCount - itemsBeforeEnd) {
            onScrollingCloseToEnd()
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<ListItem>) {
        items = newItems
    }

    /**
     * Thrown from onCreateViewHolder for any view type without a branch, so each ListItem type put
     * in the list needs a matching case there.
     */
    class UnsupportedViewType(viewType: Int) : Throwable("Unsupported view with viewType = $viewType")
}
