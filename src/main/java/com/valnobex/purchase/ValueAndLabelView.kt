/*
 * Shows a value text paired with a label text, reading both texts and the label color from XML
 * attributes at construction. The constructor inflates the layout, binds both text views, then
 * applies the attributes. The public setters and getters let callers change or read them
 * afterwards.
 */
package com.valnobex.purchase

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.valnobex.R

class ValueAndLabelView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        private const val DEFAULT_TEXT_VALUE: String = ""
        private const val STATUS_TEXT_ATTR_INDEX: Int = 1
    }

    private lateinit var valueTextView: TextView
    private lateinit var labelTextView: TextView

    init {
        // The lookups in initComponets search the children this adds, so it must run first.
        inflate(context, R.layout.view_value_and_label, this)
        initComponets()
        initAttributes(attrs)
    }

    private fun initComponets() {
        valueTextView = findViewById(R.id.value)
        labelTextView = findViewById(R.id.label)
    }

    private fun initAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ValueAndLabelView)

        // Attributes are read by their index within the ValueAndLabelView styleable
        val value =
            typedArray.getText(2) ?: DEFAULT_TEXT_VALUE

        // A missing value or label becomes empty text, so the setters never receive null.
        val label =
            typedArray.getText(0) ?: DEFAULT_TEXT_VALUE

        // Without the attribute, the label uses the dark grey color resource.
        val labelColor = typedArray.getColor(
            1,
            ContextCompat.getColor(context, R.color.valnoBexDarkGrey)
        )

        typedArray.recycle()

        setLabelColor(labelColor)
        setValue(value)
        setLabel(label)
    }

    /**
     * Both getters return the text as currently shown, including anything set after construction.
     */
    fun getValue(): String {
        return valueTextView.text.toString()
    }

    fun getLabel(): String {
        return labelTextView.text.toString()
    }

    fun setLabelColor(labelColor: Int) {
        labelTextView.setTextColor(labelColor)
    }

    fun setValue(value: CharSequence) {
        valueTextView.text = value
    }

    fun setLabel(value: CharSequence) {
        labelTextView.text = value
    }
}
