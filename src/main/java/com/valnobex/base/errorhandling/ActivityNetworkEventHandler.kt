/*
 * Turns a NetworkEvent into a reaction from the given Context. Unauthorized access, technical
 * breaks and lost connectivity replace the task with a dedicated screen through
 * startActivityAndClear. The remaining cases show a toast. Unknown errors are also recorded to
 * Crashlytics. HTTP errors put their status code into the message.
 */
package com.valnobex.base.errorhandling

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnobex.R
import com.valnobex.base.extensions.showToast
import com.valnobex.base.extensions.startActivityAndClear
import com.valnobex.initial.LoginActivity
import com.valnobex.technical.noconnection.NoConnectionActivity
import com.valnobex.technical.technicalbreak.TechnicalBreakActivity

class ActivityNetworkEventHandler(
    val context: Context,
    val handleUnauthorizedAccess: Boolean
) : NetworkEventHandler {
    override fun processEvent(event: NetworkEvent) {
        when (event) {
            NetworkEvent.UnauthorizedAccess -> {
                // When handleUnauthorizedAccess is false, an UnauthorizedAccess event does
                // nothing: there is no navigation and no toast.
                if (handleUnauthorizedAccess) {
                    context.startActivityAndClear(LoginActivity::class.java)
                }
            }
            NetworkEvent.TechnicalBreak -> {
                context.startActivityAndClear(TechnicalBreakActivity::class.java)
            }
            NetworkEvent.NoConnectivity -> {
                context.startActivityAndClear(NoConnectionActivity::class.java)
            }
            NetworkEvent.TechnicalError -> {
                context.showToast(R.string.api_error_unauthorized_access_error_message)
            }
            NetworkEvent.UnknownHost -> {
                context.showToast(R.string.unknown_host_message)
            }
            NetworkEvent.SocketTimeout -> {
                context.showToast(R.string.no_connection_message)
            }
            is NetworkEvent.Unknown -> {
                context.showToast(R.string.unknown_error_message)
                FirebaseCrashlytics.getInstance().recordException(event.t)
            }
            is NetworkEvent.HttpError -> {
                // The code is converted to text before formatting, so HttpError(404) fills the
                // resource's placeholder with "404".
                context.getString(
                    R.string.server_respond_with_code,
                    event.code.toString()
                ).let {
                    context.showToast(it)
                }
            }
        }
    }
}
