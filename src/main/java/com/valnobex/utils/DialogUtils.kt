/*
 * Builds dialog parameters with a fixed title and confirmation button label, so only the message
 * varies per call.
 */
package com.valnobex.utils

import com.valnobex.R
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.UiText
import com.valnobex.data.base.utils.toUiText

fun errorDialogParams(message: UiText) =
    DialogParams(
        title = R.string.dialog_error_title.toUiText(),
        message = message,
        confirmButtonText = R.string.dialog_confirmation.toUiText()
    )

/**
 * Same as errorDialogParams except for the success title.
 */
fun successDialogParams(message: UiText) =
    DialogParams(
        title = R.string.dialog_success_title.toUiText(),
        message = message,
        confirmButtonText = R.string.dialog_confirmation.toUiText()
    )
