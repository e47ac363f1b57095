/*
 * Shows a multi-choice AlertDialog whose first row is an added "All" item, followed by the given
 * values. openDialog builds the item array and a checked-state array. The click handler and the
 * dismiss handler share that array. Each click updates the array and the list's check marks
 * together. On dismissal, the checked items other than "All" go to onSelected.
 */
package com.valnobex.base.view.select

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valnobex.R

/**
 * Dialog with "All" option for multi selection.
 */
class WithAllSelectionDialog(
    val context: Context,
    val hint: String,
    val onSelected: (List<String>) -> Unit
) {

    fun openDialog(allValues: List<String>, selectedValues: List<String>) {
        val allValuesWithAll = extractItemsWithAll(allValues)
        val isMultiSelectItemsChecked = allValuesWithAll.map { selectedValues.contains(it) }.toBooleanArray()
        // "All" starts checked when the selection count equals the value count, for example 3
        // chosen of 3.
        isMultiSelectItemsChecked[ALL_SELECTION_INDEX] = selectedValues.size == allValues.size

        showNativeDialog(allValuesWithAll, isMultiSelectItemsChecked)
    }

    private fun extractItemsWithAll(input: List<String>): Array<String> =
        (listOf(ALL_SELECTION) + input).toTypedArray()

    private fun showNativeDialog(
        items: Array<String>,
        isValueSelected: BooleanArray
    ) {
        val dialog = AlertDialog.Builder(context, R.style.SelectionDialogTheme)
            .setTitle(hint)
            .setMultiChoiceItems(items, isValueSelected) { dialog, which, _ ->
                onItemClick(dialog, which, isValueSelected)
            }
            .setOnDismissListener { onClose(items, isValueSelected) }
            .create()

        dialog.show()
    }

    /**
     * After each click, the "All" row is recomputed and every row is checked when "All" ends up
     * checked. With 3 values, checking the third of three gives 3 == 4 - 1 and checks "All".
     * Unchecking the last checked value checks everything again, and clicking "All" can never
     * clear it.
     */
    fun onItemClick(dialog: DialogInterface, selectedIndex: Int, selectedValues: BooleanArray) {
        val selectionWithoutAllOption = selectedValues
            .filterIndexed { index, _ -> index != ALL_SELECTION_INDEX }

        /**
         * If all options except "ALL" option is selected or no selection is made. Consider this as "ALL"
         * option is selected.
         */
        val isAllSelection = selectionWithoutAllOption.count { it } == selectedValues.size - 1 ||
            (selectionWithoutAllOption.count { it } == 0) || (selectedIndex == ALL_SELECTION_INDEX)

        /**
         * Set value for only "ALL" selection item. Other items will be unchanged.
         */
        setSelectedFlag(ALL_SELECTION_INDEX, isAllSelection, dialog, selectedValues)

        if (selectedValues[ALL_SELECTION_INDEX]) {
            selectedValues.forEachIndexed { index, _ ->
                setSelectedFlag(index, true, dialog, selectedValues)
            }
        }
    }

    private fun setSelectedFlag(index: Int, flag: Boolean, dialog: DialogInterface, selectedValues: BooleanArray) {
        (dialog as AlertDialog).listView.setItemChecked(index, flag)
        selectedValues[index] = flag
    }

    private fun onClose(items: Array<String>, isValueSelected: BooleanArray) {
        val selectedValues = extractSelectedValues(items, isValueSelected)
        onSelected(selectedValues)
    }

    /**
     * Index 0 is skipped, so "All" itself is never part of the reported selection.
     */
    private fun extractSelectedValues(items: Array<String>, isValueSelected: BooleanArray): List<String> {
        return items.filterIndexed { index, _ ->
            index != ALL_SELECTION_INDEX && isValueSelected[index]
        }
    }

    companion object {
        const val ALL_SELECTION = "All"
        const val ALL_SELECTION_INDEX = 0
    }
}
