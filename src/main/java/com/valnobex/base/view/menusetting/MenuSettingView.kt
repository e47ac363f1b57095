/*
 * A settings row with an icon, a label and an optional switch, configured from XML and usable as a
 * Checkable. At construction, AttributesFactory reads the styled attributes into an Attributes
 * value, which sets the colour, icon, label and switch state, and then the switch listener is
 * attached. After that the switch holds the checked state: each change swaps the label between the
 * on and off texts and calls the registered callback.
 */
package com.valnobex.base.view.menusetting

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout

import com.valnobex.R
import com.valnobex.databinding.ViewMenuSettingBinding

class MenuSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    private val binding =
        ViewMenuSettingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Returns whichever label is currently shown.
     */
    val settingText get() = binding.settingTextView.text.toString()
    /**
     * Its color is used when menuSettingColor is not set.
     */
    private val attributesFactory = AttributesFactory(context.getColor(R.color.valnoBexGreen))

    private var textOn: String = ""
    private var textOff: String = ""
    /**
     * Does nothing until setOnCheckedListener replaces it. Only one callback is held at a time.
     */
    private var onCheckedChanged: (Boolean) -> Unit = {}

    var checkEnabled: Boolean
        get() = binding.switchView.isEnabled
        set(value) {
            binding.switchView.isEnabled = value
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MenuSettingView).run {
            // All values are copied out before recycle, because the TypedArray must not be read
            // afterwards.
            val attributes = attributesFactory.fromTypedArray(this)
            recycle()

            applyAttributes(attributes)
        }

        // The listener is attached after the initial isChecked is set, so that setup does not
        // trigger the callback.
        initSwitch()
    }

    private fun initSwitch() {
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            binding.apply {
                settingTextView.text = if (isChecked) {
                    textOn
                } else {
                    textOff
                }
            }

            onCheckedChanged(isChecked)
        }
    }

    private fun applyAttributes(attributes: Attributes) {
        val colorStateList = ColorStateList.valueOf(attributes.color)
        binding.apply {
            icon.apply {
                this.setImageDrawable(attributes.iconDrawable)
                imageTintList = colorStateList
            }
            settingTextView.apply {
                this.setTextColor(attributes.color)
                // The label shows textOff only when the row is checkable and unchecked. For
                // example, checkable=false with checked=true still shows textOn.
                this.text = if (attributes.checkable && attributes.checked) {
                    attributes.textOn
                } else if (attributes.checkable && !attributes.checked) {
                    attributes.textOff
                } else {
                    attributes.textOn
                }
            }
            switchView.apply {
                this.thumbTintList = colorStateList
                // A row that is not checkable forces the switch off and hides it, whatever the
                // checked attribute says.
                this.isChecked = attributes.checkable && attributes.checked
                this.visibility = if (attributes.checkable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // These are kept for the switch listener, which relabels the row on every change.
        textOn = attributes.textOn
        textOff = attributes.textOff
    }

    override fun setChecked(checked: Boolean) {
        if (isChecked != checked) {
            // This goes through the switch, so its listener updates the label and calls the
            // callback.
            binding.switchView.isChecked = checked
        }
    }

    override fun isChecked() = binding.switchView.isChecked

    /**
     * Toggling also passes through the switch listener, so the label and callback follow.
     */
    override fun toggle() = binding.switchView.toggle()

    fun setOnCheckedListener(onCheckedChanged: (Boolean) -> Unit) {
        this.onCheckedChanged = onCheckedChanged
    }

    private data class Attributes(
        val color: Int,
        val iconDrawable: Drawable?,
        val textOn: String,
        val textOff: String,
        val checkable: Boolean,
        val checked: Boolean
    )

    private class AttributesFactory(val defaultColor: Int) {

        fun fromTypedArray(typedArray: TypedArray): Attributes {
            val color = typedArray.getColor(R.styleable.MenuSettingView_menuSettingColor, defaultColor)
            val iconDrawable = typedArray.getDrawable(R.styleable.MenuSettingView_menuSettingIcon)
            // A missing text attribute becomes an empty string.
            val textOn = typedArray.getString(R.styleable.MenuSettingView_menuSettingTextOn) ?: ""
            val textOff = typedArray.getString(R.styleable.MenuSettingView_menuSettingTextOff) ?: ""
            val checkable = typedArray.getBoolean(R.styleable.MenuSettingView_menuSettingCheckable, false)
            val checked = typedArray.getBoolean(R.styleable.MenuSettingView_menuSettingChecked, false)

            return Attributes(color, iconDrawable, textOn, textOff, checkable, checked)
        }
    }
}
