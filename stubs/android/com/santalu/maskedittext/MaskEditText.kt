// Stand-in for com.santalu:maskedittext's MaskEditText, a library that isn't on Maven (stubs/).
package com.santalu.maskedittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that lays what is typed into [mask]: each '#' takes the next typed character and any
 * other mask character is put in as it stands; text longer than the mask is cut off.
 */
class MaskEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var mask: String? = null
        set(value) {
            field = value
            applyMask(text)
        }

    private var isApplyingMask = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                applyMask(s)
            }
        })
    }

    private fun applyMask(editable: Editable?) {
        val mask = mask ?: return
        if (isApplyingMask || editable == null) return
        val literals = mask.filter { it != PLACEHOLDER }.toSet()
        val typed = editable.filter { it !in literals }
        val masked = StringBuilder()
        var typedIndex = 0
        for (maskChar in mask) {
            if (typedIndex == typed.length) break
            if (maskChar == PLACEHOLDER) {
                masked.append(typed[typedIndex++])
            } else {
                masked.append(maskChar)
            }
        }
        if (masked.toString() != editable.toString()) {
            isApplyingMask = true
            editable.replace(0, editable.length, masked)
            isApplyingMask = false
        }
    }

    private companion object {
        const val PLACEHOLDER = '#'
    }
}
