/*
 * Declares the data-binding adapters for TextView attributes that set text color, text from string
 * resources, HTML or spans, and scrolling behavior. The two string-resource attributes,
 * stringResId and textResource, are separate adapters whose implementations treat ids differently.
 */
package com.valnobex.base.databinding.bindings.textview

import android.text.Spanned
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.valnobex.utils.SpanBuilder

interface TextViewBinding {

    @BindingAdapter("colorResId")
    fun setColorResId(textView: TextView, colorResId: Int?): Unit

    @BindingAdapter("stringResId")
    fun setStringResId(textView: TextView, stringResId: Int): Unit

    @BindingAdapter("spanBuilder")
    fun setSpanBuilder(textView: TextView, spanBuilder: SpanBuilder): Unit

    @BindingAdapter("isScrollingEnabled")
    fun setIsScrollingEnabled(textView: TextView, enabled: Boolean): Unit

    @BindingAdapter("htmlText")
    fun setHtmlText(textView: TextView, htmlText: String): Unit

    @BindingAdapter("span")
    fun setSpan(textView: TextView, spannable: Spanned?): Unit

    @BindingAdapter("textResource")
    fun setStringResource(textView: TextView, stringRes: Int?): Unit
}
