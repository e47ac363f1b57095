/*
 * Context helpers that start activities or system screens through intents, show toasts, hide the
 * soft keyboard, copy text to the clipboard and check runtime permissions.
 */
package com.valnobex.base.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat

/**
 * Returns false only when the clipboard service is missing or is not a ClipboardManager; otherwise
 * the text replaces the primary clip and true is returned.
 */
fun Context.copyToClipboard(label: String, textToClip: String): Boolean {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (clipboard != null) {
        clipboard.setPrimaryClip(ClipData.newPlainText(label, textToClip))
        return true
    }
    return false
}

fun <T : Activity> Context.launchActivity(activityClass: Class<T>) {
    startActivity(Intent(this, activityClass))
}

fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}


/**
 * Opens this app's details page in system settings, where the user can change permissions; the
 * package URI selects the app.
 */
fun Context.navigateToSystemPermissionSettings() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

fun Context.showToast(stringRes: Int, toastDuration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, stringRes, toastDuration).show()
}

fun Context.showToast(content: String, toastDuration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, content, toastDuration).show()
}

fun Context.hideSoftInputFromWindow(windowToken: IBinder) {
    // Returns silently if the input method service cannot be obtained; the flags argument of 0
    // asks for no special hide behaviour.
    val imeManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imeManager.hideSoftInputFromWindow(windowToken, 0)
}

fun <T : Activity> Context.startActivityAndClear(activity: Class<T>) {
    val intent = Intent(this, activity).apply {
        // Clearing the task while starting a new one leaves the target as the only activity, so
        // back does not return to earlier screens.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    startActivity(intent)
}

fun Context.hasPermission(permission: String) = ContextCompat.checkSelfPermission(
    this,
    permission
) == PackageManager.PERMISSION_GRANTED

/**
 * Builds the same app-details settings intent as navigateToSystemPermissionSettings.
 */
fun Context.navigateToAppSettings() {
    val uri = Uri.fromParts("package", this.packageName, null)
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = uri
    }.let(::startActivity)
}
