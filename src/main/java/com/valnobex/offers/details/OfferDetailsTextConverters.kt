/*
 * Turns offer detail values into display text: it picks the heading resource for the important
 * steps, builds a numbered list from string resources, formats profit as a percentage and renders
 * the expiry line. The public list builder resolves resource ids through the Context, then passes
 * plain strings to the private overload, which attaches one numbered span per item. Expiry
 * formatting first maps the day count to a UiText, then resolves that UiText to a string with the
 * Context.
 */
package com.valnobex.offers.details

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.Px
import androidx.annotation.StringRes
import com.valnobex.R
import com.valnobex.data.base.utils.UiText
import com.valnobex.data.base.utils.toUiText
import com.valnobex.offers.details.OfferDetails.OfferType
import com.valnobex.utils.OrderedListSpan
import java.math.BigDecimal

object OfferDetailsTextConverters {
    @JvmStatic
    @StringRes
    fun convertToImportantStepsStringRes(type: OfferType?): Int {
        // A null type, like any type other than ONLINE and MY_OFFER, falls through to the generic
        // important-steps string.
        return when(type){
            OfferType.ONLINE -> R.string.offer_details_confirm_purchase
            OfferType.MY_OFFER -> R.string.offer_details_complete_remaining_steps
            else -> R.string.offer_details_description_important_steps
        }
    }

    fun createOrderedListSpannedString(
        @Px leadingMargin: Int,
        context: Context,
        vararg stringResources: Int,
    ): SpannedString {
        // Ids are resolved in the order given, and that order sets the numbering: the first id
        // becomes item 1.
        val points = stringResources.map { context.getString(it) }
        return createOrderedListSpannedString(leadingMargin, points)
    }

    private fun createOrderedListSpannedString(
        @Px leadingMargin: Int,
        points: List<String>
    ): SpannedString {
        val sb = SpannableStringBuilder()
        // Every item except the last gets a blank line after it, so three points become
        // "a\n\nb\n\nc". Each span covers its item plus that separator and carries the label index
        // + 1 followed by a period.
        points.forEachIndexed { index, it ->
            val text = if (index != points.size - 1) "$it\n\n" else it
            sb.append(text, OrderedListSpan(leadingMargin, "${index + 1}."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The mutable builder is copied into an immutable SpannedString; an empty list gives empty
        // text.
        return SpannedString(sb)
    }

    /**
     * A null profit shows as 0%. Otherwise BigDecimal.toString keeps the scale, so 12.50 gives
     * "12.50%".
     */
    @JvmStatic
    fun formatPercentageProfit(profit: BigDecimal?): String = "${profit ?: BigDecimal.ZERO}%"

    @JvmStatic
    private fun convertOfferExpiration(offerExpiresInDays: Int): UiText? {
        // Zero days maps to the today resource and a positive count to its decimal text. A
        // negative count maps to null, which leaves no expiry text.
        val expirationDays = when {
            offerExpiresInDays == 0 -> R.string.offer_details_today.toUiText()
            offerExpiresInDays > 0 -> offerExpiresInDays.toString().toUiText()
            else -> null
        }
        return expirationDays
    }

    @JvmStatic
    fun formatOfferExpiration(context: Context, offerExpiresInDays: Int): String {
        // For 3 days the in-days string gets 3 and is wrapped in the expires string. For 0 the
        // today string is wrapped instead, and a negative count returns "".
        return convertOfferExpiration(offerExpiresInDays)?.let {
            val expirationDays = when (it) {
                is UiText.Resource -> context.getString(it.stringRes)
                is UiText.Dynamic -> context.getString(R.string.offer_details_in_days, it.content)
            }
            context.getString(R.string.offer_details_expires, expirationDays)
        } ?: ""
    }
}
