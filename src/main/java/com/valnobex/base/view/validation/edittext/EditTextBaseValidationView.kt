/*
 * Base for a form field made of a TextInputLayout around an EditText, exposed as a ValidationView
 * of String. A subclass inflates the layout and supplies the two children. It must then call
 * initView, which inflates, looks up the children and applies styled attributes in that order; the
 * lateinit fields stay unset until then. Text changes reach the single stored callback through
 * onValueChanged. Errors and values are written straight to the layout and the EditText.
 */
package com.valnobex.base.view.validation.edittext

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout
import com.valnobex.R
import com.valnobex.base.extensions.onAfterTextChangeListener
import com.valnobex.base.view.validation.ValidationView
import com.valnobex.base.view.validation.ValidationViewCallbacks

abstract class EditTextBaseValidationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ValidationView<String> {

    lateinit var editText: EditText

    lateinit var textInputLayout: TextInputLayout

    private var validationViewCallbacks: ValidationViewCallbacks<String>? = null

    /**
     * Must run before anything touches editText or textInputLayout, and initAttributes reads both,
     * so it comes after initComponents.
     */
    fun initView(attrs: AttributeSet) {
        inflateContent()
        initComponents()
        initAttributes(attrs)
    }

    private fun inflateContent() {
        inflateLayout(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    }

    abstract fun inflateLayout(inflater: LayoutInflater)

    protected open fun initComponents() {
        textInputLayout = findContainer()
        editText = findInput()
        // Text changes reported by this listener are passed on to onValueChanged and from there to
        // the stored callback.
        editText.onAfterTextChangeListener {
            onValueChanged(it)
        }
    }

    /**
     * Applies only attributes set away from their defaults: inputType 0, a negative maxLength, or
     * a textSize or paddingStart of 0 leave the EditText as it was, while maxLength 0 still adds a
     * filter that accepts no characters.
     */
    protected open fun initAttributes(attrs: AttributeSet) = context.obtainStyledAttributes(
        attrs,
        R.styleable.EditTextBaseValidationView,
        0,
        0
    ).let { typedArray ->
        val helperText = typedArray.getString(8) ?: ""
        val hint = typedArray.getString(9) ?: ""
        val digits = typedArray.getString(5)
        val singleLine = typedArray.getBoolean(3, false)
        val inputType = typedArray.getInt(6, 0)
        val maxLength = typedArray.getInt(4, -1)
        val textSize = typedArray.getDimensionPixelSize(1, 0)
        val paddingStart = typedArray.getDimensionPixelSize(10, 0)
        val allCaps = typedArray.getBoolean(7, false)

        val enabled = typedArray.getBoolean(0, true)
        val textColor = typedArray.getColor(2, Color.BLACK)

        if (inputType != 0) {
            editText.inputType = inputType
        }

        if (maxLength >= 0) {
            setMaxLength(maxLength)
        }

        if (textSize > 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        if (paddingStart > 0) {
            // Only the start padding changes; top, end and bottom are read back from the EditText
            // so they stay put.
            editText.setPaddingRelative(paddingStart, editText.paddingTop, editText.paddingEnd, editText.paddingBottom)
        }

        if (allCaps) {
            setAllCaps()
        }

        // This goes through the overridden setEnabled, so the flag is applied to the EditText.
        isEnabled = enabled
        textInputLayout.helperText = helperText
        textInputLayout.hint = hint
        editText.isSingleLine = singleLine

        if (digits != null) {
            // When digits is set, input is limited to those characters through a
            // DigitsKeyListener.
            editText.keyListener = DigitsKeyListener.getInstance(digits)
        }

        editText.setTextColor(textColor)

        typedArray.recycle()
    }

    /**
     * Appends a LengthFilter; earlier filters, including any earlier length filter, stay in place,
     * so the shortest limit wins.
     */
    fun setMaxLength(length: Int) {
        addNewFilter(InputFilter.LengthFilter(length))
    }

    private fun setAllCaps() {
        addNewFilter(InputFilter.AllCaps())
    }

    override fun setEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    /**
     * Copies the current filters into an array one slot longer and puts the new one last; with two
     * existing filters the result holds three, the new one at index 2.
     */
    fun addNewFilter(filter: InputFilter) {
        val oldFilter = editText.filters
        val newFilters = arrayOfNulls<InputFilter>(oldFilter.size + 1)
        System.arraycopy(oldFilter, 0, newFilters, 0, oldFilter.size)
        newFilters[oldFilter.size] = filter
        editText.filters = newFilters
    }

    /**
     * Does nothing until addCallbacks has stored a callback.
     */
    internal fun onValueChanged(value: String) {
        validationViewCallbacks?.onValueChange?.invoke(value)
    }

    /**
     * Only one callback set is kept; a later call replaces the earlier one.
     */
    override fun addCallbacks(validationViewCallbacks: ValidationViewCallbacks<String>) {
        this.validationViewCallbacks = validationViewCallbacks
    }

    /**
     * Writes the error only when it differs from the one shown; null removes it.
     */
    override fun setError(errorMessage: String?) {
        if (textInputLayout.error != errorMessage) {
            textInputLayout.error = errorMessage
        }
    }

    /**
     * Empties the text and removes any non-empty error, leaving helper text and hint untouched.
     */
    override fun clear() {
        editText.text.clear()
        if (textInputLayout.error?.isNotEmpty() == true) {
            textInputLayout.error = null
        }
    }

    /**
     * A null value leaves the field empty.
     */
    override fun setValue(value: String?) {
        editText.setText(value)
    }

    /**
     * Called from initComponents to supply the container and input from the inflated layout.
     */
    abstract fun findContainer(): TextInputLayout
    abstract fun findInput(): EditText
}
