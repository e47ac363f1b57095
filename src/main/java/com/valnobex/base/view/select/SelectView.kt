/*
 * Shows a labeled text field that opens a multi-choice dialog when tapped and displays the chosen
 * entries as text. The label and entries come from XML attributes at construction and can be
 * replaced later. The chosen values live in selectedItems and are exposed as selectValues. A
 * dialog result assigns selectValues, which rewrites the text, and only then fires onChange.
 */
package com.valnobex.base.view.select

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.valnobex.R
import com.valnobex.base.extensions.joinUsingTwoSeparators

/**
 * View to add [TextInputLayout] to provide alternative to spinner.
 */
class SelectView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var container: TextInputLayout
    lateinit var input: EditText
    private var spinnerAdapter: ArrayAdapter<String>? = null

    var onChange: () -> Unit = {}

    private var currValue = ""
    private val entries = mutableListOf<String>()
    private val selectedItems = mutableListOf<String>()
    var selectValues: List<String>
        get() = selectedItems
        set(values) {
            // An equal list returns early, so the text is not rewritten when binding pushes back
            // the list the view already holds.
            if (values == selectedItems) return
            selectedItems.clear()
            selectedItems.addAll(values)
            computeText()
        }

    init {
        // Inflating must come first, because initComponents looks up the child views and
        // initAttributes writes the hint into container.
        inflate(context, R.layout.view_select, this)
        initComponents()
        initAttributes(attrs)
    }

    private fun initComponents() {
        container = findViewById(R.id.select_container)
        input = findViewById(R.id.select_spinner)
        input.setOnClickListener { openSelectionDialog() }
    }

    private fun initAttributes(attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SelectView)
        val label = attributes.getText(R.styleable.SelectView_selectLabel) ?: ""
        val entries = attributes.getTextArray(R.styleable.SelectView_selectEntries) ?: arrayOf()
        setSelectLabel(label)
        setEntries(entries.map { it.toString() })
        attributes.recycle()
    }

    fun openSelectionDialog() {
        WithAllSelectionDialog(
            context,
            container.hint.toString(),
            onSelected = {
                selectValues = it
                onChange()
            }
        ).openDialog(entries, selectedItems)
    }

    fun setSelectLabel(value: CharSequence) {
        container.hint = value
    }

    private fun computeText() {
        // The check compares counts only, so 3 chosen out of 3 entries shows "All", and an empty
        // selection with no entries shows "All" too.
        val value = if (selectedItems.size == entries.size) {
            ALL_SELECTION
        } else {
            selectedItems.joinUsingTwoSeparators(", ", " and ")
        }
        input.setText(value)
    }

    /**
     * Chosen items are kept as they are when the entries change, and the text is recomputed
     * against the new entry count.
     */
    fun setEntries(items: List<String>) {
        if (items.isEmpty()) {
            entries.clear()
        } else {
            entries.clear()
            entries.addAll(items)
        }
        computeText()
    }

    companion object {
        const val ALL_SELECTION = "All"
    }
}
