/*
 * A vertical keypad view that reports each key press as a NumpadKey through a single replaceable
 * callback. Its children come from a generated binding inflated into this layout. Three visibility
 * flags, read from XML attributes during init, show or hide the forgot, back and fingerprint keys.
 * Each digit view is listed in a map against its character. initKeys walks that map and the three
 * action keys to install click listeners that forward to onKeyPressed.
 */
package com.valnobex.base.view.numpad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.valnobex.R
import com.valnobex.databinding.ViewCustomNumpadBinding

class NumpadView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : LinearLayoutCompat(context, attrs, defStyleAttr) {
        // Defaults used when the XML does not set the matching attribute; the back key is the only
        // one shown by default.
        companion object {
            const val DEFAULT_IS_FORGOT_VISIBLE = false
            const val DEFAULT_IS_BACK_VISIBLE = true
            const val DEFAULT_IS_FINGERPRINT_VISIBLE = false
        }

        // Starts as a no-op. The click lambdas read this property at click time, so it can be
        // reassigned after construction.
        var onKeyPressed: (NumpadKey) -> Unit = {}

        // Inflating with this as the parent attaches the keys directly to the layout. This must be
        // declared before the init block, which calls setters that use binding.
        private val binding = ViewCustomNumpadBinding.inflate(LayoutInflater.from(context), this)
        // Drives both the digit click listeners and the Char passed to toNumpadKey; for example,
        // clicking key7 reports Digit('7').
        private val charNumpadKeyMap =
            mapOf<Char, View>(
                '0' to binding.key0,
                '1' to binding.key1,
                '2' to binding.key2,
                '3' to binding.key3,
                '4' to binding.key4,
                '5' to binding.key5,
                '6' to binding.key6,
                '7' to binding.key7,
                '8' to binding.key8,
                '9' to binding.key9,
            )
        // The initial value does not run the setter, so the view's layout visibility stays in
        // place until init assigns a value.
        var isForgotVisible = false
            set(value) {
                binding.keyForgot.visibility = if (value) View.VISIBLE else View.GONE
                field = value
            }

        var isBackVisible = true
            set(value) {
                binding.keyArrowBack.visibility = if (value) View.VISIBLE else View.GONE
                field = value
            }

        var isFingerprintVisible = false
            set(value) {
                binding.keyFingerprint.visibility = if (value) View.VISIBLE else View.GONE
                field = value
            }

        init {
            context.obtainStyledAttributes(attrs, R.styleable.NumpadView).apply {
                // Each assignment goes through its setter, so the key's visibility matches the
                // attribute or its default.
                isForgotVisible = getBoolean(R.styleable.NumpadView_isForgotVisible, DEFAULT_IS_FORGOT_VISIBLE)
                isBackVisible = getBoolean(R.styleable.NumpadView_isBackVisible, DEFAULT_IS_BACK_VISIBLE)
                isFingerprintVisible =
                    getBoolean(
                        R.styleable.NumpadView_isFingerprintVisible,
                        DEFAULT_IS_FINGERPRINT_VISIBLE,
                    )
                // The TypedArray is recycled only after all three values have been read.
                recycle()
            }
            orientation = VERTICAL
            initKeys()
        }

        private fun initKeys() =
            with(binding) {
                charNumpadKeyMap.forEach { (charValue: Char, numberKey: View) ->
                    numberKey.setOnClickListener { onKeyPressed(charValue.toNumpadKey()) }
                }
                // Unlike the digits, the action keys are wired separately because each one reports
                // a fixed object.
                keyArrowBack.setOnClickListener { onKeyPressed(NumpadKey.Back) }
                keyForgot.setOnClickListener { onKeyPressed(NumpadKey.Forgot) }
                keyFingerprint.setOnClickListener { onKeyPressed(NumpadKey.Fingerprint) }
            }
    }
