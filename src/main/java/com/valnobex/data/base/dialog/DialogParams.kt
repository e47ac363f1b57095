/*
 * Holds everything needed to show a dialog: the texts as UiText, the button click handlers and
 * whether it can be cancelled. The secondary constructor takes plain strings and wraps each one in
 * UiText.Dynamic. An empty title and an empty reject text are the defaults, and both click
 * handlers default to no-ops.
 */
package com.valnobex.data.base.dialog

import android.content.DialogInterface
import com.valnobex.data.base.utils.UiText

data class DialogParams (
    val title: UiText = UiText.Dynamic(""),
    val message: UiText,
    val confirmButtonText: UiText,
    val onConfirmClick: (DialogInterface, Int) -> Unit = {_, _ ->},
    val rejectButtonText: UiText = UiText.Dynamic(""),
    val onRejectClick: (DialogInterface, Int) -> Unit = {_, _ ->},
    val isCancelable: Boolean = false
) {

    // Passing Strings selects this constructor over the primary one. message and confirmButtonText
    // have no defaults and must always be given.
    constructor(
        title: String = "",
        message: String,
        confirmButtonText: String,
        onConfirmClick: (DialogInterface, Int) -> Unit = {_, _ ->},
        rejectButtonText: String = "",
        onRejectClick: (DialogInterface, Int) -> Unit = {_, _ ->},
        isCancelable: Boolean = false
    ) : this (
        title = UiText.Dynamic(title),
        message = UiText.Dynamic(message),
        confirmButtonText = UiText.Dynamic(confirmButtonText),
        onConfirmClick = onConfirmClick,
        rejectButtonText = UiText.Dynamic(rejectButtonText),
        onRejectClick = onRejectClick,
        isCancelable = isCancelable
    )
}
