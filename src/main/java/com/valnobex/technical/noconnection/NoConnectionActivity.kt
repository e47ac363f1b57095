/*
 * Shows a blocking screen while the device has no network, and closes its own task once the
 * network is back. Each time the activity returns to the foreground, onResume asks InternetUtils
 * whether a network is available. With no network it shows a dialog that cannot be dismissed, and
 * its only button opens the system wireless settings. Coming back from settings runs onResume
 * again, so that check acts as the retry.
 */
package com.valnobex.technical.noconnection

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnobex.R
import com.valnobex.base.dialog.Dialog
import com.valnobex.base.extensions.showToast
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.InternetUtils
import org.koin.android.ext.android.inject

class NoConnectionActivity : AppCompatActivity() {

    private val internetUtils by inject<InternetUtils>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_connection)
    }

    override fun onResume() {
        super.onResume()
        if (internetUtils.isNetworkAvailable()) {
            // finishAndRemoveTask also removes this activity's task from the recent tasks list,
            // not just this screen.
            finishAndRemoveTask()
        } else {
            showNoConnectionDialog()
        }
    }

    private fun showNoConnectionDialog() {
        val dialogMessage = getString(R.string.no_connection_message)
        val dialogRetryButton = getString(R.string.no_connection_retry_button)

        val positiveOnClick = { _: DialogInterface, _: Int ->
            navigateToNetworkSettings()
        }
        Dialog.show(
            context = this,
            params = DialogParams(
                title = "",
                message = dialogMessage,
                confirmButtonText = dialogRetryButton,
                onConfirmClick = positiveOnClick,
                isCancelable = false
            )
        )
    }

    private fun navigateToNetworkSettings() {
        // If the launch fails, for example because no activity handles the action, the error goes
        // to Crashlytics and a toast is shown instead of a crash.
        try {
            startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            showToast(R.string.unknown_error_message)
        }
    }
}
