/*
 * Wires binding values into an EditTextBaseValidationView by delegating to the validator, the
 * inner EditText and the view.
 */
package com.valnobex.base.databinding.bindings.validation

import android.text.InputFilter
import android.view.View

import com.valnobex.base.validation.InputValidator
import com.valnobex.base.view.validation.edittext.EditTextBaseValidationView

class EditTextBaseValidationViewBindingImpl: EditTextBaseValidationViewBinding {

    override fun setValidator(editTextBaseValidationView: EditTextBaseValidationView, validator: InputValidator<String>) {
        // The validator is given the view, not the reverse; how it then observes input is up to
        // InputValidator.
        validator.setValidationView(editTextBaseValidationView)
    }

    override fun setOnFocus(editTextBaseValidationView: EditTextBaseValidationView, onFocus: ((Boolean) -> Unit)) {
        // Assigning the listener replaces any focus listener already set on the inner EditText,
        // and the callback receives only the new focus state.
        editTextBaseValidationView.editText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    onFocus(hasFocus)
                }
    }

    override fun setCustomFilter(editTextBaseValidationView: EditTextBaseValidationView, filter: InputFilter) {
        editTextBaseValidationView.addNewFilter(filter)
    }
}
