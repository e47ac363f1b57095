/*
 * Shows an email address and copies it to the clipboard when either of two buttons is pressed. The
 * layout holds a horizontal and a vertical arrangement. Setting email writes the text into both
 * and picks one by length, and the orientation setter shows that one while hiding the other. The
 * initial email and background color come from XML attributes, read once in init through
 * AttributesFactory.
 */
package com.valnobex.base.view.zipzeroemail

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.ColorInt

import com.valnobex.R
import com.valnobex.base.extensions.copyToClipboard
import com.valnobex.databinding.ViewEmailDisplayBinding

class EmailDisplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        ViewEmailDisplayBinding.inflate(LayoutInflater.from(context), this)

    private val attributesFactory =
        AttributesFactory(
            defaultBackgroundColor = context.getColor(R.color.valnoBexDarkGreen)
        )

    /**
     * The initializer stores the field without running the setter, so visibility is first set when
     * init assigns email.
     */
    private var orientation = Orientation.HORIZONTAL
        set(value) {
            field = value

            updateLayoutVisibility(value)
        }

    @Suppress("ObjectPropertyName")
    companion object {
        // Threshold of text length to trigger vertical orientation
        private const val TEXT_LENGTH_THRESHOLD = 20
    }

    var email: String = ""
        set(value) {
            field = value
            updateEmail(value)
        }

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.EmailDisplayView
        ).apply {
            val attributes = attributesFactory.fromTypedArray(this)

            // Both values are already copied into attributes, so nothing reads the typed array
            // after this.
            recycle()

            // Goes through the setter, which is what applies the first orientation.
            email = attributes.email

            binding.root.background = ColorDrawable(attributes.backgroundColor)
        }

        setupButtons()
    }

    private fun setupButtons() {
        val on2ClickListener: OnClickListener = OnClickListener { copyEmailAddress() }

        binding.emailValnobexButtonVertical.setOnClickListener(on2ClickListener)
        binding.emailValnobexButtonHorizontal.setOnClickListener(on2ClickListener)
    }

    private fun copyEmailAddress() {
        // The toast appears only when copyToClipboard returns true.
        if (this.context.copyToClipboard("e-mail", this.email)) {
            Toast.makeText(this.context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateEmail(newEmail: String) {
        // The length must be strictly greater than 20: a 20-character address stays horizontal,
        // while a 25-character one turns vertical.
        val newOrientation = if (newEmail.length > TEXT_LENGTH_THRESHOLD) {
            Orientation.VERTICAL
        } else {
            Orientation.HORIZONTAL
        }

        this.orientation = newOrientation

        // Both views get the text, so the hidden one is already current if the orientation later
        // switches.
        binding.emailValnobexVertical.text = newEmail
        binding.emailValnobexHorizontal.text = newEmail
    }

    private fun updateLayoutVisibility(newOrientation: Orientation) {
        // Exactly one arrangement is visible, and GONE also frees the hidden one's space.
        binding.horizontalLayout.visibility =
            if (newOrientation == Orientation.HORIZONTAL) View.VISIBLE else View.GONE
        binding.verticalLayout.visibility =
            if (newOrientation == Orientation.VERTICAL) View.VISIBLE else View.GONE
    }

    private data class Attributes(val email: String, @get:ColorInt val backgroundColor: Int)

    private class AttributesFactory(
        @get:ColorInt val defaultBackgroundColor: Int
    ) {
        fun fromTypedArray(typedArray: TypedArray): Attributes {
            // A missing email attribute becomes an empty string, which keeps the horizontal
            // arrangement.
            val email = typedArray.getString(1) ?: ""
            val backgroundColor = typedArray.getColor(
                0,
                this.defaultBackgroundColor
            )

            return Attributes(
                email = email,
                backgroundColor = backgroundColor
            )
        }
    }

    private enum class Orientation {
        HORIZONTAL, VERTICAL
    }
}
