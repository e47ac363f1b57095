/*
 * Compound toolbar that inflates its own layout and reads XML attributes to decide which of the
 * close, back and logout buttons show and what title appears. Back and close clicks are forwarded
 * to the onBack and onClose lambdas.
 */
package com.valnobex.base.view.actionbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valnobex.R
import com.valnobex.databinding.ViewActionBarBinding

class ActionBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewActionBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The click listeners call these properties when a click happens, so lambdas assigned after
     * construction take effect; until then clicks do nothing.
     */
    var onClose: () -> Unit = {}
    var onBack: () -> Unit = {}

    val isBackVisible: Boolean
        get() = binding.backImageButton.isVisible

    init {
        // Close is visible unless the layout says otherwise, while back and logout stay hidden by
        // default; a missing title attribute leaves the title null.
        context.obtainStyledAttributes(attrs, R.styleable.ActionBarView).apply {
            binding.actionbarClose.isVisible =
                getBoolean(R.styleable.ActionBarView_ab_close_is_visible, DEFAULT_CLOSE_IS_VISIBLE)
            binding.backImageButton.isVisible = getBoolean(
                R.styleable.ActionBarView_ab_back_is_visible,
                DEFAULT_BACK_IS_VISIBLE
            )
            binding.actionbarLogout.isVisible = getBoolean(
                R.styleable.ActionBarView_ab_logout_is_visible,
                DEFAULT_LOG_OUT_IS_VISIBLE
            )
            binding.titleTextView.text = getString(R.styleable.ActionBarView_ab_title)

            // Returns the typed array for reuse; it must not be read after this call.
            recycle()
        }

        setClickListeners()
    }

    private fun setClickListeners() {
        binding.backImageButton.setOnClickListener {
            onBack()
        }
        binding.actionbarClose.setOnClickListener {
            onClose()
        }
    }

    companion object {
        private const val DEFAULT_CLOSE_IS_VISIBLE = true
        private const val DEFAULT_BACK_IS_VISIBLE = false
        private const val DEFAULT_LOG_OUT_IS_VISIBLE = false
    }

}
