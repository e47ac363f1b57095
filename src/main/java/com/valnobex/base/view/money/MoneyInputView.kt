/*
 * A TextInputLayout that inflates its own layout holding a nested TextInputLayout with an
 * EditText, and exposes that EditText's text as a money string. Construction first inflates the
 * layout, then looks up the views, then reads the hint attribute. That order matters because each
 * step needs the views found by the one before it. Callers can read and write the raw text with
 * getMoney and setMoney, or receive parsed BigDecimal values through setOnChange.
 * MoneyInputBindingAdapter uses the public input field to watch for edits.
 */
package com.valnobex.base.view.money

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.valnobex.R
import com.valnobex.base.extensions.onAfterTextChangeListener
import java.math.BigDecimal

class MoneyInputView(
    context: Context,
    attrs: AttributeSet,
) : TextInputLayout(context, attrs) {
    /**
     * The nested layout from the inflated view; the hint is set on it rather than on this outer
     * layout.
     */
    private lateinit var container: TextInputLayout
    /**
     * Public so binding adapters can attach text watchers directly.
     */
    lateinit var input: EditText

    /**
     * Inflation must come before findViewById, and initAttributes needs container to already be
     * assigned.
     */
    init {
        inflate(context, R.layout.view_money_input, this)
        initComponents()
        initAttributes(attrs)
    }

    private fun initComponents() {
        container = findViewById(R.id.money_input_container)
        input = findViewById(R.id.money_input)
        addNewFilter(MoneyInputFilter())
    }

    private fun initAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MoneyInputView)
        // A missing hint attribute gives an empty hint instead of null.
        val input: String = array.getText(R.styleable.MoneyInputView_money_input_hint)?.toString().orEmpty()
        setMoneyInputHint(input)
        array.recycle()
    }

    fun setMoneyInputHint(input: String) {
        container.hint = input
    }

    /**
     * Skipping setText when the text is unchanged keeps the cursor in place and avoids firing text
     * watchers again.
     */
    fun setMoney(money: String?) {
        if (money.toString() != input.text.toString()) {
            input.setText(money)
        }
    }

    fun getMoney(): String = input.text.toString()

    fun setOnChange(onChange: (BigDecimal) -> Unit) {
        input.onAfterTextChangeListener {
            // Text such as "" or "." does not parse as a BigDecimal, so the
            // callback only fires for parseable text.
            it.toBigDecimalOrNull()?.let(onChange)
        }
    }

    /**
     * Appends the new filter to the filters already on the EditText instead of replacing them, so
     * any filters set by the layout stay active.
     */
    private fun addNewFilter(filter: InputFilter) {
        val oldFilter = input.filters
        val adjustedFilter = arrayOfNulls<InputFilter>(oldFilter.size + 1)

        System.arraycopy(oldFilter, 0, adjustedFilter, 0, oldFilter.size)
        adjustedFilter[oldFilter.size] = filter
        input.filters = adjustedFilter
    }
}
