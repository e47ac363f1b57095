/*
 * Plain, unmasked variant of the validated text field: it only supplies its layout and the ids of
 * the input and its container, and init starts the inherited setup through initView with the XML
 * attributes.
 */
package com.valnobex.base.view.validation.edittext.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout
import com.valnobex.R
import com.valnobex.base.view.validation.edittext.EditTextBaseValidationView

class EditTextValidationView(
    context: Context,
    attrs: AttributeSet
) : EditTextBaseValidationView(
    context = context,
    attrs = attrs
) {
    init {
        initView(attrs)
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        inflater.inflate(R.layout.view_edit_text_validation, this)
    }

    override fun findInput(): EditText = findViewById(R.id.edit_text_validation)

    override fun findContainer(): TextInputLayout = findViewById(R.id.edit_text_validation_container)
}
