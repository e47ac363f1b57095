/*
 * Backs a validated text field with a masked input: it inflates its own layout, gives the base
 * class the input and its container, and applies an optional mask read from the XML attributes.
 * setMask reads the lateinit maskEditText, so calling it before initComponents assigns that field
 * throws.
 */
package com.valnobex.base.view.validation.edittext.masked

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout
import com.santalu.maskedittext.MaskEditText
import com.valnobex.R
import com.valnobex.base.view.validation.edittext.EditTextBaseValidationView

class MaskedEditTextValidationView(
    context: Context,
    attrs: AttributeSet
) : EditTextBaseValidationView(
    context = context,
    attrs = attrs
) {
    lateinit var maskEditText: MaskEditText

    init {
        initView(attrs)
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        inflater.inflate(R.layout.view_masked_edit_text_validation, this)
    }

    override fun findInput(): EditText = findViewById(R.id.edit_text_validation)

    override fun findContainer(): TextInputLayout = findViewById(R.id.edit_text_validation_container)

    override fun initComponents() {
        super.initComponents()

        // Same id as findInput, so this is the same field, looked up again with its masked type.
        maskEditText = findViewById(R.id.edit_text_validation)
    }

    override fun initAttributes(attrs: AttributeSet) {
        super.initAttributes(attrs)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.MaskedEditTextValidationView,
            0,
            0
        ).apply {
            val mask = getString(0)

            setMask(mask)

            recycle()
        }
    }

    fun setMask(mask: String?) {
        // A null mask leaves any current mask unchanged.
        mask?.let { maskEditText.mask = it }
    }
}
