/*
 * Applies TextView binding values, mostly skipping null or non-positive inputs so the view keeps
 * its current state.
 */
package com.valnobex.base.databinding.bindings.textview

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valnobex.utils.SpanBuilder

class TextViewBindingImpl : TextViewBinding {

    override fun setColorResId(textView: TextView, colorResId: Int?) {
        colorResId?.let {
            textView.setTextColor(ContextCompat.getColor(textView.context, it))
        }
    }

    override fun setStringResId(textView: TextView, stringResId: Int) {
        // Zero or negative ids are skipped, unlike setStringResource, which passes any non-null id
        // to setText.
        if (stringResId > 0) {
            textView.setText(stringResId)
        }
    }

    override fun setSpanBuilder(textView: TextView, spanBuilder: SpanBuilder) {
        spanBuilder.apply(textView)
    }

    override fun setIsScrollingEnabled(textView: TextView, enabled: Boolean) {
        // Passing false does not remove a movement method set earlier.
        if (enabled) {
            textView.movementMethod = ScrollingMovementMethod()
        }
    }

    override fun setHtmlText(textView: TextView, htmlText: String) {
        // FROM_HTML_MODE_COMPACT and the two-argument fromHtml exist only from API 24 (N); older
        // versions use the one-argument form.
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(htmlText)
        }
    }

    override fun setSpan(textView: TextView, spannable: Spanned?) {

        // A LinkMovementMethod makes clickable spans respond to taps; a new one is created only
        // when no method or another kind is set, so repeated binds keep the existing one.
        if (textView.movementMethod !is LinkMovementMethod) {
            textView.movementMethod = LinkMovementMethod()
        }

        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun setStringResource(textView: TextView, stringRes: Int?) {
        stringRes?.let {
            textView.setText(it)
        }
    }
}
