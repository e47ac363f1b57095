/*
 * Sends the user to the Play Store to update the app when the update button is tapped. The tap
 * first checks Google Play services. If the check succeeds, it opens a market search for the app's
 * display name and closes every activity in the task affinity. Otherwise Play services shows its
 * own resolution dialog. If no app can handle the market intent, an error dialog appears and the
 * app stays open.
 */
package com.valnobex.technical.updateapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.valnobex.R
import com.valnobex.base.dialog.Dialog
import com.valnobex.data.base.utils.toUiText
import com.valnobex.databinding.ActivityUpdateAppBinding
import com.valnobex.utils.errorDialogParams

class UpdateAppActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code attached to the Play services error dialog so its result can be told apart
         * from other results.
         */
        private const val GOOGLE_API_AVAILABILITY_ERROR_DIALOG_REQUEST_CODE = 8097
    }

    private lateinit var binding: ActivityUpdateAppBinding

    private val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUpdateButton()
    }

    private fun initUpdateButton() {
        binding.updateButton.setOnClickListener { update() }
    }

    private fun update() {
        val connectionResult = googleApiAvailability.isGooglePlayServicesAvailable(applicationContext)
        if (connectionResult == ConnectionResult.SUCCESS) {
            goToPlayStoreAndCloseTheApp()
        } else {
            googleApiAvailability.showErrorDialogFragment(this, connectionResult, GOOGLE_API_AVAILABILITY_ERROR_DIALOG_REQUEST_CODE)
        }
    }

    private fun goToPlayStoreAndCloseTheApp() {
        val appName = getString(R.string.app_name)
        // The search uses the app_name string resource, not a package id, so the results depend on
        // the localized name.
        val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=$appName"))

        // runCatching turns a failed launch, such as no market app being installed, into a failed
        // Result instead of a crash.
        val result = runCatching {
            startActivity(playStoreIntent)
        }

        if (result.isSuccess) {
            // finishAffinity runs only after the Play Store actually opened, so the user is never
            // left with nothing on screen.
            finishAffinity()
        } else {
            Dialog.show(
                context = this,
                params = errorDialogParams(toUiText(R.string.error_no_market_app_on_your_device))
            )
        }
    }
}
