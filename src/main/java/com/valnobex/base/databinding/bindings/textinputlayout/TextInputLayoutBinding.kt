/*
 * Declares the data-binding adapter that shows a bound string as a TextInputLayout's error
 * message.
 */
package com.valnobex.base.databinding.bindings.textinputlayout

import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout

interface TextInputLayoutBinding {

    @BindingAdapter("error")
    fun setError(textInputLayout: TextInputLayout,errorText: String)
}
