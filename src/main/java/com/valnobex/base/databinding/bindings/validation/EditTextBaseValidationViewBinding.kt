/*
 * Declares data-binding adapters that attach an InputValidator, a focus-change callback and an
 * extra InputFilter to an EditTextBaseValidationView from layout attributes. The implementation
 * hands each value to the view or validator rather than keeping it.
 */
package com.valnobex.base.databinding.bindings.validation

import android.text.InputFilter

import androidx.databinding.BindingAdapter

import com.valnobex.base.validation.InputValidator
import com.valnobex.base.view.validation.edittext.EditTextBaseValidationView

interface EditTextBaseValidationViewBinding {

    @BindingAdapter("validator")
    fun setValidator(editTextBaseValidationView: EditTextBaseValidationView, validator: InputValidator<String>): Unit

    @BindingAdapter("onFocus")
    fun setOnFocus(editTextBaseValidationView: EditTextBaseValidationView, onFocus: ((Boolean) -> Unit)): Unit

    @BindingAdapter("customFilter")
    fun setCustomFilter(editTextBaseValidationView: EditTextBaseValidationView, filter: InputFilter): Unit
}
