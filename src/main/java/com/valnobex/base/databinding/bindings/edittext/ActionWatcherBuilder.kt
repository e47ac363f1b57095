/*
 * Collects optional text and focus callbacks through chained setters, then attaches them to an
 * EditText in one build call. Each unset callback defaults to a no-op lambda, and each add call
 * replaces the previous callback rather than adding another. The watcher and focus listener read
 * the fields only when an event fires, so setters called after build still change what runs.
 */
package com.valnobex.base.databinding.bindings.edittext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ActionWatcherBuilder {

    private var afterTextChanged: (Editable) -> Unit = {

    }

    private var beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }

    private var onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }

    private var onFocus: (Boolean) -> Unit = {

    }

    fun addAfterTextChanged(
        input: (Editable) -> Unit
    ): ActionWatcherBuilder {
        afterTextChanged = input
        return this
    }

    fun addBeforeTextChanged(input: (CharSequence?, Int, Int, Int) -> Unit): ActionWatcherBuilder {
        beforeTextChanged = input
        return this
    }

    fun addOnTextChanged(
        input: (CharSequence?, Int, Int, Int) -> Unit
    ): ActionWatcherBuilder {
        onTextChanged = input
        return this
    }

    fun addOnFocus(input: (Boolean) -> Unit): ActionWatcherBuilder {
        onFocus = input
        return this
    }

    /**
     * Adds a new watcher on every call, so building twice on one EditText fires each text callback
     * twice. The focus listener replaces any earlier one instead.
     */
    fun build(editText: EditText) {
        editText.addTextChangedListener(createTextWatcher())
        editText.setOnFocusChangeListener { _, hasFocus ->
            onFocus(hasFocus)
        }
    }

    private fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                this@ActionWatcherBuilder.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@ActionWatcherBuilder.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable) {
                this@ActionWatcherBuilder.afterTextChanged(s)
            }

        }
    }
}
