/*
 * Implements the EditText adapters by registering listeners on the view, and uses the Context only
 * to reach the input method service. Text adapters add watchers, so repeated binding stacks them.
 * The focus, touch and editor action adapters replace the view's single listener of each kind.
 */
package com.valnobex.base.databinding.bindings.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.util.Consumer

class EditTextBindingImpl(
    private val context: Context,
) : EditTextBinding {

    override fun setTextWatcher(editText: EditText, textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    override fun setError(editText: EditText, errorText: String) {
        editText.error = errorText
    }

    override fun setOnFocus(editText: EditText, onFocus: (Boolean) -> Unit) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            onFocus(hasFocus)
        }
    }

    /**
     * Calls onChange on every text change, including programmatic setText, without passing the
     * text.
     */
    override fun setOnChange(
        editText: EditText,
        onChange: () -> Unit
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onChange()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    override fun setOnEndDrawableClick(editText: EditText, onClick: () -> Unit) {
        // Returns false in every case, so the EditText still handles the touch and cursor
        // placement and focus keep working.
        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // If there is no drawable in that slot, the touch is ignored before any bounds are
                // read. For a 300 px wide view with 16 px end padding and a 24 px drawable, a
                // release at x of 260 or more triggers onClick.
                val drawableEnd = editText.compoundDrawables[DRAWABLE_END] ?: return@setOnTouchListener false
                // Touch released within the area covered by the end drawable
                if (event.x >= (editText.width - editText.paddingEnd - drawableEnd.bounds.width())) {
                    onClick()
                }
            }
            false
        }
    }

    override fun setTextChangeListener(editText: EditText, onChange: Consumer<String>) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes the full current text rather than only the changed part.
                onChange.accept(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * A false value does nothing, so binding false neither clears focus nor hides the keyboard.
     */
    override fun setRequestFocus(editText: EditText, focus: Boolean) {
        if (focus) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus is requested before showSoftInput, which acts on a focused view.
            editText.requestFocus()
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun setEditorDoneAction(editText: EditText, onAction: Runnable) {
        // Returns true only for the done action, consuming it; other actions return false and keep
        // their default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onAction.run()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun setActionWatcherBuilder(editText: EditText, actionWatcherBuilder: ActionWatcherBuilder) {
        actionWatcherBuilder.build(editText)
    }

    companion object {
        // Index of the right-hand drawable in compoundDrawables
        private const val DRAWABLE_END = 2
    }
}
