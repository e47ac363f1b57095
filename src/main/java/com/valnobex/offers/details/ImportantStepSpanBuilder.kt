/*
 * Assembles offer step instructions as immutable SpannedString text. The online and offline
 * variants share an intro line and blank line, then a three-step ordered list from
 * OfferDetailsTextConverters. The offline and my-offer variants then mark the my-offers phrase as
 * a colored clickable span that runs the supplied callback. Each call starts from a fresh
 * SpannableStringBuilder, so results never share spans.
 */
package com.valnobex.offers.details

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString

import com.valnobex.R
import com.valnobex.utils.setColoredClickableSpan

class ImportantStepSpanBuilder(
    val context: Context,
    val leadingMargin: Int,
    val clickableSpanColor: Int
) {
    /**
     * Resolved once when the builder is created and passed as clickableText in both clickable
     * variants.
     */
    private val myOffersString = context.getString(R.string.offer_details_my_offers)

    fun onlineOfferSpan(): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.offer_details_make_sure_your_rewards_are_added_to_your_wallet_completing_the_steps) + "\n\n")
        builder.append(
            OfferDetailsTextConverters.createOrderedListSpannedString(
                leadingMargin,
                context,
                R.string.online_offer_step_1,
                R.string.online_offer_step_2,
                R.string.online_offer_step_3
            )
        )
        return SpannedString(builder)
    }

    fun offlineOfferSpan(myOffersClick: () -> Unit): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.offer_details_make_sure_your_rewards_are_added_to_your_wallet_completing_the_steps) + "\n\n")
        builder.append(
            OfferDetailsTextConverters.createOrderedListSpannedString(
                leadingMargin,
                context,
                R.string.offline_offer_not_added_step_1,
                R.string.offline_offer_not_added_step_2,
                R.string.offline_offer_not_added_step_3
            )
        )

        // Applied only after the list is appended, so the span is set on text already in the
        // builder.
        builder.setColoredClickableSpan(
            clickableText = myOffersString,
            color = clickableSpanColor,
            onClick = myOffersClick
        )
        // Copying into SpannedString returns an immutable snapshot that keeps the spans.
        return SpannedString(builder)
    }

    fun myOfferSpan(myOffersClick: () -> Unit): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.offer_details_offline_offer_added_to_my_offers_steps))

        builder.setColoredClickableSpan(
            clickableText = myOffersString,
            color = clickableSpanColor,
            onClick = myOffersClick
        )
        return SpannedString(builder)
    }
}
