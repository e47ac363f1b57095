package com.valnobex.base.view.pin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valnobex.databinding.ViewPinInputBinding

/**
 * Four PIN fields filled one character at a time from the numpad; once all four are filled the
 * PIN is handed to the listener.
 */
class PinInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPinInputBinding.inflate(LayoutInflater.from(context), this)

    private val pinEditTexts = listOf(
        binding.pin1EditText,
        binding.pin2EditText,
        binding.pin3EditText,
        binding.pin4EditText,
    )

    private val pin = StringBuilder()

    private var onFullPinSet: (String) -> Unit = {}

    /**
     * Ignored once the PIN is full; the listener runs last, so it may clear the input.
     */
    fun typeCharacter(character: Char) {
        if (pin.length == pinEditTexts.size) return
        // The next free field is at index pin.length: with "12" entered, the third character goes
        // to pin3EditText.
        pinEditTexts[pin.length].setText(character.toString())
        pin.append(character)
        if (pin.length == pinEditTexts.size) {
            // Called once per fill; further characters are ignored until backspace or clear.
            onFullPinSet(pin.toString())
        }
    }

    fun backspace() {
        if (pin.isEmpty()) return
        pin.deleteCharAt(pin.lastIndex)
        // After the delete, pin.length is the index of the last filled field.
        pinEditTexts[pin.length].text.clear()
    }

    fun clear() {
        pin.clear()
        pinEditTexts.forEach { it.text.clear() }
    }

    fun setOnFullPinSet(onFullPinSet: (String) -> Unit) {
        this.onFullPinSet = onFullPinSet
    }
}
