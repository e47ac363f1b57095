/*
 * Shows two mutually exclusive toggle buttons and keeps optionChecked in step with whichever one
 * the user taps or changeOption selects. Construction inflates the layout and reads texts, colors,
 * backgrounds and the starting option from the styled attributes. It then sets the initial checked
 * state and colors, and installs the listeners last. Clicks and changeOption both set the two
 * buttons' checked flags first and then optionChecked, whose setter passes the new value to
 * onCurrentOptionChanged. A shared checked-change listener recolors each button's text from its
 * checked flag.
 */
package com.valnobex.base.view.twooptionsselector

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import com.valnobex.R

class TwoOptionsSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives every value assigned to optionChecked; it is still the empty default while init
     * runs, so the starting assignment there reaches no outside callback.
     */
    var onCurrentOptionChanged: (Option) -> Unit = {}

    var optionChecked: Option = Option.LEFT
        set(value) {
            field = value
            onCurrentOptionChanged(value)
        }

    private val optionLeftToggleButton: ToggleButton
    private val optionRightToggleButton: ToggleButton

    init {
        val view = inflate(context, R.layout.view_two_options_selector, this)
        optionLeftToggleButton = view.findViewById(R.id.left_toggle_button)
        optionRightToggleButton = view.findViewById(R.id.right_toggle_button)

        val array = context.obtainStyledAttributes(attrs, R.styleable.TwoOptionsSelectorView)

        val leftOptionText = array.getString(R.styleable.TwoOptionsSelectorView_optionLeftText) ?: ""
        val rightOptionText = array.getString(R.styleable.TwoOptionsSelectorView_optionRightText) ?: ""
        // Checked and unchecked text colors fall back to white and the app's dark green when the
        // attributes are absent.
        val textColorOn = array.getColor(6, Color.WHITE)
        val textColorOff = array.getColor(
            5,
            ContextCompat.getColor(context, R.color.valnoBexDarkGreen)
        )
        // fromInt returns null for anything but 0 or 1, so for example a stored 2 falls back to
        // LEFT.
        val selectedOption = Option.fromInt(array.getInt(2, 0))
        optionChecked = selectedOption ?: Option.LEFT // default option is left

        // Each button gets its own background, from the attributes or else the bundled left or
        // right switch drawable.
        val leftBackgroundDrawable = array.getDrawable(0)
            ?: ContextCompat.getDrawable(context, R.drawable.switch_left_background)

        val rightBackgroundDrawable = array.getDrawable(1)
            ?: ContextCompat.getDrawable(context, R.drawable.switch_right_background)

        optionLeftToggleButton.background = leftBackgroundDrawable
        optionRightToggleButton.background = rightBackgroundDrawable

        // Colors are applied by hand here because the checked-change listener is attached only
        // later, in initButtonsLogic.
        initButtonsState(optionChecked, textColorOn, textColorOff)
        setButtonsText(leftOptionText, rightOptionText)

        initButtonsLogic(textColorOn, textColorOff)

        array.recycle()
    }

    /**
     * Checks only the button matching optionChecked, giving it textColorOn while the other gets
     * textColorOff.
     */
    private fun initButtonsState(optionChecked: Option, textColorOn: Int, textColorOff: Int) {
        with(optionLeftToggleButton) {
            isChecked = optionChecked == Option.LEFT
            setTextColor(if (isChecked) textColorOn else textColorOff)
        }
        with(optionRightToggleButton) {
            isChecked = optionChecked == Option.RIGHT
            setTextColor(if (isChecked) textColorOn else textColorOff)
        }
    }

    /**
     * The same string goes into text, textOn and textOff so the label does not change when the
     * button is toggled, since ToggleButton swaps its text to textOn or textOff on each check
     * change.
     */
    fun setButtonsText(leftOptionText: String, rightOptionText: String){
        with(optionLeftToggleButton) {
            text = leftOptionText
            textOn = leftOptionText
            textOff = leftOptionText
        }
        with(optionRightToggleButton) {
            text = rightOptionText
            textOn = rightOptionText
            textOff = rightOptionText
        }
    }

    private fun initButtonsLogic(textColorOn: Int, textColorOff: Int) {
        // A ToggleButton flips its own checked flag before this runs, so forcing true keeps a
        // tapped button checked even if it already was, and clearing the other keeps exactly one
        // selected.
        optionLeftToggleButton.setOnClickListener {
            optionLeftToggleButton.isChecked = true
            optionRightToggleButton.isChecked = false
            optionChecked = Option.LEFT
        }

        optionRightToggleButton.setOnClickListener {
            optionRightToggleButton.isChecked = true
            optionLeftToggleButton.isChecked = false
            optionChecked = Option.RIGHT
        }

        // One listener serves both buttons and recolors whichever one changed, so any isChecked
        // change, from a click or changeOption, updates its text color.
        val checkedChangeListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                buttonView.setTextColor(if (isChecked) textColorOn else textColorOff)
            }

        optionLeftToggleButton.setOnCheckedChangeListener(checkedChangeListener)
        optionRightToggleButton.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Selects an option from code by the same steps as a click, so colors update through the
     * checked-change listener and onCurrentOptionChanged fires.
     */
    fun changeOption(newOption: Option) {
        when (newOption) {
            Option.LEFT -> {
                optionLeftToggleButton.isChecked = true
                optionRightToggleButton.isChecked = false
                optionChecked = Option.LEFT
            }

            Option.RIGHT -> {
                optionRightToggleButton.isChecked = true
                optionLeftToggleButton.isChecked = false
                optionChecked = Option.RIGHT
            }
        }
    }

    enum class Option(val value: Int) {
        LEFT(0), RIGHT(1);

        companion object {
            /**
             * Maps a stored integer back to an option; any other value gives null.
             */
            fun fromInt(value: Int) = when (value) {
                0 -> LEFT
                1 -> RIGHT
                else -> null
            }
        }
    }
}
