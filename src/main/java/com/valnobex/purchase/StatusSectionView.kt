/*
 * Shows a status as text beside a colored icon, set from XML attributes or later through the
 * public setters. Construction inflates the layout, binds both child views, then applies the
 * attributes, so every setter works on views already found.
 */
package com.valnobex.purchase

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnobex.R

class StatusSectionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        private const val DEFAULT_TEXT_VALUE: String = ""
    }

    enum class StatusColor {
        YELLOW, RED, BLUE
    }

    private lateinit var statusText: TextView
    private lateinit var statusColor: ImageView

    init {
        // This must come first, since the lookups below search the children it adds.
        inflate(context, R.layout.view_status_section, this)
        initComponets()
        initAttributes(attrs)
    }

    private fun initComponets() {
        statusText = findViewById(R.id.status_value)
        statusColor = findViewById(R.id.status_icon)
    }

    fun initAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusSectionView)

        // Attributes are read by their index within the StatusSectionView styleable
        val statusText = typedArray.getText(3)
                ?: DEFAULT_TEXT_VALUE

        // Text is bold unless the attribute is explicitly false.
        val isTextBold = typedArray.getBoolean(1, true)

        // An absent attribute gives 0, which the check below treats as keeping the layout's own
        // size.
        val statusTextSize =
            typedArray.getDimensionPixelSize(0, 0)

        // The stored integer is used as an ordinal, so it must be 0, 1 or 2; when absent it is 0,
        // giving YELLOW.
        val statusColor = StatusColor.values()[
            typedArray.getInt(
                2, StatusColor.YELLOW.ordinal
            )
        ]

        // All values are copied out above, so the array is no longer needed.
        typedArray.recycle()

        setStatusSectionViewText(statusText)
        setStatusSectionViewColor(statusColor)

        if (statusTextSize > 0) {
            this.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusTextSize.toFloat())
        }

        if (isTextBold) {
            // Passing the current typeface keeps its family and changes only the style.
            this.statusText.typeface = Typeface.create(this.statusText.typeface, Typeface.BOLD)
        } else {
            this.statusText.typeface = Typeface.create(this.statusText.typeface, Typeface.NORMAL)
        }
    }

    fun getStatus(): String {
        return statusText.text.toString()
    }

    fun setStatusSectionViewColor(value: StatusColor) {
        val statusIcon = selectStatusIcon(value)
        statusColor.setImageResource(statusIcon)
    }

    fun setStatusSectionViewText(value: CharSequence) {
        statusText.text = value
    }

    /**
     * Each enum constant maps to its own drawable, so adding a constant requires a new branch
     * here.
     */
    private fun selectStatusIcon(payment: StatusColor): Int {
        return when (payment) {
            StatusColor.YELLOW -> R.drawable.ic_yellow_status
            StatusColor.RED -> R.drawable.ic_red_status
            StatusColor.BLUE -> R.drawable.ic_blue_status
        }
    }
}
