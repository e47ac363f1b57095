/*
 * Creates tap handlers for text spans and marks every occurrence of a phrase as a colored
 * clickable region.
 */
package com.valnobex.utils

import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

fun createClickableSpan(onClick: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Clears the selection highlight left by the tap, then redraws; the cast requires a
            // TextView whose text is Spannable.
            Selection.setSelection((widget as TextView).text as Spannable, 0)
            widget.invalidate()
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Because the base method isn't called, the link gets neither an underline nor the
            // link color.
            ds.isUnderlineText = false
        }
    }
}

fun SpannableStringBuilder.setColoredClickableSpan(
    clickableText: String,
    color: Int,
    onClick: () -> Unit
) {
    var start = indexOf(clickableText)
    while (start != -1) {
        val end = start + clickableText.length
        setSpan(createClickableSpan(onClick), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The search resumes at the previous match's end, so overlapping matches are skipped: in
        // "aaa", "aa" matches only at 0.
        start = indexOf(clickableText, end)
    }
}
