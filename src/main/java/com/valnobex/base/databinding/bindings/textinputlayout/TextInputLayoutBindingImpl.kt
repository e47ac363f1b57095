/*
 * Shows the bound string as the TextInputLayout's error text, replacing any previous error.
 */
package com.valnobex.base.databinding.bindings.textinputlayout

import com.google.android.material.textfield.TextInputLayout

class TextInputLayoutBindingImpl : TextInputLayoutBinding {

    override fun setError(textInputLayout: TextInputLayout, errorText: String) {
        textInputLayout.error = errorText
    }
}
