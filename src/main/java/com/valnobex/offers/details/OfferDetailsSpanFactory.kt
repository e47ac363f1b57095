/*
 * Builds styled text for the offer details screen from string resources. Clickable parts call back
 * into the caller and are coloured dark green. The important-step text is handed to an
 * ImportantStepSpanBuilder, which is made once at construction with the list margin and colour.
 * Methods return either SpanBuilder's Spannable or a fixed SpannedString copy.
 */
package com.valnobex.offers.details

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import com.valnobex.R
import com.valnobex.domain.offers.entity.OfferEntity
import com.valnobex.domain.offers.entity.OfferType
import com.valnobex.utils.SpanBuilder
import com.valnobex.utils.setColoredClickableSpan

class OfferDetailsSpanFactory(val context: Context) {

    /**
     * getDimension gives pixels as a float, and toInt cuts off the fraction, so 16.7 becomes 16.
     */
    private val importantStepSpanBuilder = ImportantStepSpanBuilder(
        context = context,
        leadingMargin = context.resources.getDimension(R.dimen.ordered_list_leading_margin).toInt(),
        clickableSpanColor = context.getColor(R.color.valnoBexDarkGreen)
    )

    /**
     * The same email string is given to color and link, so both target that text in the message.
     */
    fun createContactSpan(onEmailClick: () -> Unit): Spannable {
        return SpanBuilder(context.getString(R.string.offer_details_if_you_have_any_problems_or_questions))
            .color(context.getString(R.string.offer_support_email), context.getColor(R.color.valnoBexDarkGreen))
            .link(context.getString(R.string.offer_support_email), onEmailClick)
            .spannable()
    }

    fun createFindOutMoreHereSpan(offerType: OfferType, onHereClick: () -> Unit): Spannable {
        // ONLINE offers use their own sentence. Every other type, OFFLINE and UNKNOWN included,
        // uses the general one. In both, the "here" text is coloured, linked and underlined.
        val stringRes = when (offerType) {
            OfferType.ONLINE -> R.string.offer_details_this_email_is_unique_to_your_account
            else -> R.string.find_out_more_here
        }

        return SpanBuilder(context.getString(stringRes))
            .color(context.getString(R.string.offer_details_here), context.getColor(R.color.valnoBexDarkGreen))
            .link(context.getString(R.string.offer_details_here), onHereClick)
            .underline(context.getString(R.string.offer_details_here))
            .spannable()
    }

    fun createWhenIWillSeeContentSpan(type: OfferType, transactionsClick: () -> Unit): Spanned {
        // Any other type gives an empty SpannedString rather than null.
        return when (type) {
            // Plain text with no clickable part, so transactionsClick is not used here.
            OfferType.ONLINE -> SpannableStringBuilder().apply {
                append(context.getString(R.string.offer_link_transactions_for))
            }.run { SpannedString(this) }

            // The sentence is added first and then the transactions text is made clickable and
            // coloured.
            OfferType.OFFLINE -> SpannableStringBuilder().apply {
                append(context.getString(R.string.offer_details_you_can_find_your_purchase_details_in_transaction))

                setColoredClickableSpan(
                    clickableText = context.getString(R.string.offer_details_transactions),
                    color = context.getColor(R.color.valnoBexDarkGreen),
                    onClick = transactionsClick
                )
            }.run { SpannedString(this) }

            else -> SpannableStringBuilder().run { SpannedString(this) }
        }
    }

    fun createImportantStepContentSpan(
        offerDetails: OfferEntity.OfferDetails,
        myOffersClick: () -> Unit
    ): Spanned? {
        // OFFLINE and MY_OFFER both use myOffersClick. Any other result gives null, so the caller
        // must handle having no content.
        return when (OfferDetails.OfferType.fromOfferDetails(offerDetails)) {
            OfferDetails.OfferType.ONLINE -> importantStepSpanBuilder.onlineOfferSpan()
            OfferDetails.OfferType.OFFLINE -> importantStepSpanBuilder.offlineOfferSpan(myOffersClick)
            OfferDetails.OfferType.MY_OFFER -> importantStepSpanBuilder.myOfferSpan(myOffersClick)
            else -> null
        }
    }
}
