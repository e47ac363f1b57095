/*
 * Builds and shows alert dialogs from DialogParams. The success and error helpers wrap a message
 * in preset params. The permission helpers build params whose confirm button opens the app
 * settings. Every path ends in show, which resolves each UiText against the context only when the
 * dialog is built.
 */
package com.valnobex.base.dialog

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes
import com.valnobex.R
import com.valnobex.base.extensions.navigateToAppSettings
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.UiText
import com.valnobex.data.base.utils.toString
import com.valnobex.data.base.utils.toUiText
import com.valnobex.utils.errorDialogParams
import com.valnobex.utils.successDialogParams

object Dialog {

  fun showSuccess(
    context: Context,
    @StringRes messageRes: Int
  ) {
    // The resource id is kept as a UiText and becomes text only inside show.
    show(context, successDialogParams(messageRes.toUiText()))
  }

  fun showSuccess(
    context: Context,
    message: String
  ) {
    show(context, successDialogParams(message.toUiText()))
  }

  fun showError(
    context: Context,
    @StringRes messageRes: Int,
  ) {
    // The resource is turned into a String first, so both error overloads build their params
    // through the same errorDialogParams call.
    showError(context, context.getString(messageRes))
  }

  fun showError(
    context: Context,
    message: String,
  ) {
    show(context, errorDialogParams(message.toUiText()))
  }

  fun show(
    context: Context,
    params: DialogParams
  ) {
    AlertDialog.Builder(context).apply {
      setTitle(params.title.toString(context))
      setPositiveButton(params.confirmButtonText.toString(context), params.onConfirmClick)
      setMessage(params.message.toString(context))
      setCancelable(params.isCancelable)
      val rejectButtonText = params.rejectButtonText.toString(context)
      // If the reject text resolves to an empty string, the dialog has no negative button.
      if (rejectButtonText.isNotEmpty()) {
        setNegativeButton(rejectButtonText, params.onRejectClick)
      }
      create()
      show()
    }
  }

  fun showEnableNotificationPermissionsDialog(
    context: Context,
    onConfirm: () -> Unit = {},
    onReject: () -> Unit = {},
  ) {
    // The two strings are joined with a single space into one message.
    val message =
      context.getString(R.string.we_use_push_to_present_the_best) +
        " " +
        context.getString(R.string.allow_for_notifications_from_valnobex)
    val params =
      DialogParams(
        title = "".toUiText(),
        message = message.toUiText(),
        confirmButtonText = R.string.go_to_settings.toUiText(),
        onConfirmClick = { _, _ ->
          onConfirm()
          context.navigateToAppSettings()
        },
        rejectButtonText = R.string.dialog_cancel.toUiText(),
        onRejectClick = { _, _ ->
          onReject()
        },
        isCancelable = true
      )
    show(context, params)
  }

  fun showLocationPermissionDialog(
    context: Context,
  ) {
    val params =
      DialogParams(
        title = "".toUiText(),
        message = R.string.enable_location_permission_message.toUiText(),
        confirmButtonText = R.string.go_to_settings.toUiText(),
        onConfirmClick = { _, _ ->
          context.navigateToAppSettings()
        },
        rejectButtonText = R.string.dialog_cancel.toUiText(),
        onRejectClick = { _, _ ->
          /* Empty Function */
        },
        isCancelable = true
      )
    show(context, params)
  }
}
