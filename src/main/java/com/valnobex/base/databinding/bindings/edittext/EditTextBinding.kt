/*
 * Declares data binding adapters that connect EditText attributes to callbacks and view state,
 * each named by its binding attribute.
 */
package com.valnobex.base.databinding.bindings.edittext

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.util.Consumer
import androidx.databinding.BindingAdapter

interface EditTextBinding {

    @BindingAdapter("textwatcher")
    fun setTextWatcher(
        editText: EditText,
        textWatcher: TextWatcher,
    )

    @BindingAdapter("error")
    fun setError(
        editText: EditText,
        errorText: String
    )

    /**
     * Uses the view's single focus listener slot, as actionWatcherBuilder does, so whichever
     * adapter runs last wins.
     */
    @BindingAdapter("onFocus")
    fun setOnFocus(editText: EditText, onFocus: (Boolean) -> Unit)

    @BindingAdapter("onChange")
    fun setOnChange(editText: EditText, onChange: () -> Unit)

    @BindingAdapter("onEndDrawableClick")
    fun setOnEndDrawableClick(editText: EditText, onClick: () -> Unit)

    @BindingAdapter("onTextChange")
    fun setTextChangeListener(editText: EditText, onChange: Consumer<String>)

    @BindingAdapter("requestFocus")
    fun setRequestFocus(editText: EditText, focus: Boolean)

    @BindingAdapter("editorDoneAction")
    fun setEditorDoneAction(editText: EditText, onAction: Runnable)

    /**
     * Hands the whole setup to ActionWatcherBuilder.build, letting one attribute carry text and
     * focus callbacks together.
     */
    @BindingAdapter("actionWatcherBuilder")
    fun setActionWatcherBuilder(editText: EditText, actionWatcherBuilder: ActionWatcherBuilder)
}
