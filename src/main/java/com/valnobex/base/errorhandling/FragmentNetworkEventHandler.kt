/*
 * Turns a NetworkEvent into a reaction from a Fragment. Unauthorized access, technical breaks and
 * lost connectivity finish the host activity and open a dedicated screen through
 * finishAndStartNew. The remaining cases show a toast. Unknown errors are also recorded to
 * Crashlytics. HTTP errors put their status code into the message. Unlike the activity variant,
 * there is no option to ignore unauthorized access.
 */
package com.valnobex.base.errorhandling

import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnobex.R
import com.valnobex.base.extensions.finishAndStartNew
import com.valnobex.base.extensions.showToast
import com.valnobex.initial.LoginActivity
import com.valnobex.technical.noconnection.NoConnectionActivity
import com.valnobex.technical.technicalbreak.TechnicalBreakActivity

class FragmentNetworkEventHandler(
    val fragment: Fragment
) : NetworkEventHandler {

    override fun processEvent(event: NetworkEvent) {
        when (event) {
            NetworkEvent.UnauthorizedAccess -> {
                // The safe call means no screen is started when the fragment has no host activity.
                fragment.activity?.finishAndStartNew(LoginActivity::class.java)
            }
            NetworkEvent.TechnicalBreak -> {
                fragment.activity?.finishAndStartNew(TechnicalBreakActivity::class.java)
            }
            NetworkEvent.NoConnectivity -> {
                fragment.activity?.finishAndStartNew(NoConnectionActivity::class.java)
            }
            NetworkEvent.TechnicalError -> {
                fragment.showToast(R.string.api_error_unauthorized_access_error_message)
            }
            NetworkEvent.UnknownHost -> {
                fragment.showToast(R.string.unknown_host_message)
            }
            NetworkEvent.SocketTimeout -> {
                fragment.showToast(R.string.no_connection_message)
            }
            is NetworkEvent.Unknown -> {
                fragment.showToast(R.string.unknown_error_message)
                FirebaseCrashlytics.getInstance().recordException(event.t)
            }
            is NetworkEvent.HttpError -> {
                // The status code is passed as text, so HttpError(500) fills the placeholder with
                // "500".
                fragment.getString(
                    R.string.server_respond_with_code,
                    event.code.toString()
                ).let {
                    fragment.showToast(it)
                }
            }
        }
    }
}
