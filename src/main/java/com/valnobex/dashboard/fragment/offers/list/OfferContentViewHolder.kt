/*
 * Renders either a searched offer or a saved offer into the same row layout, loads the merchant
 * logo with Picasso and reports the offer id through the click callback. bind chooses the path
 * from the entity's runtime type, and any other Item subtype leaves the row untouched. Because one
 * holder serves both kinds, each path sets the logo and offer-type visibility itself rather than
 * relying on the layout default.
 */
package com.valnobex.dashboard.fragment.offers.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.valnobex.R
import com.valnobex.base.extensions.joinUsingTwoSeparators
import com.valnobex.base.extensions.padSymmetrically
import com.valnobex.base.extensions.toPercentageText
import com.valnobex.domain.offers.entity.OfferType
import com.valnobex.domain.offers.entity.OffersSearchEntity

class OfferContentViewHolder(
    itemView: View,
    private val picasso: Picasso,
    private val onOfferClick: (offerId: Long) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val context: Context = itemView.context
    private val merchantLogoImage: ImageView = itemView.findViewById(R.id.merchant_logo)
    private val merchantNameText: TextView = itemView.findViewById(R.id.merchant_name)
    private val rewardText: TextView = itemView.findViewById(R.id.reward)
    private val rewardTip: TextView = itemView.findViewById(R.id.reward_tip)
    private val categoriesText: TextView = itemView.findViewById(R.id.offer_categories)
    private val offerTypeTextView: TextView = itemView.findViewById(R.id.offer_type_text_view)

    fun bind(item: OffersSearchEntity.Item) {
        if (item is OffersSearchEntity.OfferItem) {
            bindOfferItem(item)
        } else if (item is OffersSearchEntity.MyOfferItem) {
            bindMyOfferItem(item)
        }
    }

    private fun bindMyOfferItem(myOfferItem: OffersSearchEntity.MyOfferItem) {
        val merchantUrl = myOfferItem.logoUrl

        // Only an empty URL hides the logo. A URL made only of whitespace keeps it visible while
        // the load below receives null.
        merchantLogoImage.visibility = if (merchantUrl.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        offerTypeTextView.visibility = View.GONE
        itemView.setOnClickListener {
            onOfferClick.invoke(myOfferItem.id)
        }

        // A blank URL becomes null because Picasso rejects an empty path; a null request shows
        // only the placeholder.
        picasso.load(merchantUrl.ifBlank { null })
            .placeholder(R.drawable.blank_placeholder)
            .error(R.drawable.logo_placeholder)
            .into(merchantLogoImage)

        merchantNameText.text = myOfferItem.name
        // Saved offers show their status message in the slot that searched offers use for
        // categories.
        categoriesText.text = myOfferItem.statusMessage
        rewardText.text = myOfferItem.customerPercentageProfitSum.toPercentageText()
    }

    private fun bindOfferItem(offerItem: OffersSearchEntity.OfferItem) {
        val merchantUrl = offerItem.logoUrl

        merchantLogoImage.visibility = View.VISIBLE

        picasso.load(merchantUrl.ifBlank { null })
            .placeholder(R.drawable.blank_placeholder)
            .error(R.drawable.logo_placeholder)
            .into(merchantLogoImage)

        merchantNameText.text = offerItem.name

        // Category names are joined with ", " plus a second separator, which is the localized
        // and_separator string padded by one space on each side.
        categoriesText.text = offerItem.categories
            .map { category -> category.name }
            .joinUsingTwoSeparators(", ", context.getString(R.string.and_separator).padSymmetrically(1, ' '))

        itemView.setOnClickListener {
            onOfferClick.invoke(offerItem.id)
        }

        rewardText.text = offerItem.customerPercentageProfitSum.toPercentageText()
        offerTypeTextView.visibility = View.VISIBLE
        // Only ONLINE gets the online label; every other type shows the in-store label.
        offerTypeTextView.setText(
            when (offerItem.type) {
                OfferType.ONLINE -> R.string.purchase_source_online
                else -> R.string.in_store_offer
            }
        )
    }
}
