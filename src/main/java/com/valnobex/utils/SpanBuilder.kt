/*
 * Styles parts of one fixed string as bold, underlined, colored or clickable, and hands the result
 * to a TextView or returns it as a Spannable. Each styling call finds its substring by text
 * search, sets a span on the same SpannableString and returns the builder. Calls therefore chain
 * and their spans accumulate, while text that isn't found leaves the builder unchanged.
 */
package com.valnobex.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

class SpanBuilder(private val wholeText: String) {

    companion object {
        /**
         * Each access returns a new builder over an empty string, so spans set on one are never
         * seen by another.
         */
        val empty: SpanBuilder
            get() = SpanBuilder("")
    }

    private val spannableString = SpannableString(wholeText)

    fun bold(spanText: String): SpanBuilder {
        // Only the first occurrence is styled; for "Read terms", bold("terms") spans 5 to 10.
        val start = wholeText.indexOf(spanText).takeIf { it != -1 } ?: return this
        val end = start + spanText.length
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the span.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return this
    }

    fun underline(spanText: String): SpanBuilder {
        val start = wholeText.indexOf(spanText).takeIf { it != -1 } ?: return this
        val end = start + spanText.length
        spannableString.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun color(spanText: String, spanColor: Int): SpanBuilder {
        val start = wholeText.indexOf(spanText).takeIf { it != -1 } ?: return this
        val end = start + spanText.length
        val foregroundColorSpan = ForegroundColorSpan(spanColor)
        spannableString.setSpan(
            foregroundColorSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return this
    }

    fun colorNext(spanText: String, spanColor: Int): SpanBuilder {
        // This searches from the end, so when a phrase appears twice, color and colorNext mark
        // different copies.
        val start = wholeText.lastIndexOf(spanText).takeIf { it != -1 } ?: return this
        val end = start + spanText.length
        val foregroundColorSpan = ForegroundColorSpan(spanColor)
        spannableString.setSpan(
            foregroundColorSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return this
    }

    fun link(spanText: String, onClick: () -> Unit): SpanBuilder {
        val start = wholeText.indexOf(spanText).takeIf { it != -1 } ?: return this
        val end = start + spanText.length
        val clickableSpan = createClickableSpan(onClick)
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun apply(textView: TextView) {
        // Spans added by link react to taps only with LinkMovementMethod set.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    fun spannable(): Spannable {
        return spannableString
    }
}
