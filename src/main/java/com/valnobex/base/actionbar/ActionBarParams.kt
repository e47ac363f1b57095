/*
 * Holds an action bar's title, close visibility and close callback.
 */
package com.valnobex.base.actionbar

data class ActionBarParams(
    val title: String,
    val isCloseVisible: Boolean,
    val onClose: () -> Unit
) {
    fun close() {
        onClose()
    }
}
