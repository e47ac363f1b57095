/*
 * Builds an intent that opens an installed email app rather than composing a message. From API 24
 * it finds apps that handle mailto links and offers their launcher intents in a chooser. The
 * result is null when none of them has a launcher entry.
 */
package com.valnobex.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import com.valnobex.R
import com.valnobex.data.base.utils.ResourcesUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExternalIntentUtils(private val packageManager: PackageManager): KoinComponent {

    /**
     * Koin resolves this lazily on first access, so Koin must be started before a chooser is
     * built.
     */
    private val resourcesUtils: ResourcesUtils by inject()

    fun emailExternalIntent(): Intent? {
        val emailIntent: Intent

        // Up to API 23, a single intent for the email app category is returned without querying
        // installed apps.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            emailIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_APP_EMAIL)
            }
            return emailIntent
        }

        val emailApps = mutableListOf<Intent>()

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            setData(Uri.parse("mailto:"))
            putExtra(Intent.EXTRA_EMAIL, "")
            putExtra(Intent.EXTRA_SUBJECT, "")
        }

        val resolvedInfo: List<ResolveInfo> = packageManager
            .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)

        for (resolvedInfo in resolvedInfo) {
            val packageName = resolvedInfo.activityInfo.packageName
            // Packages with no launcher activity yield null and are skipped.
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                emailApps.add(launchIntent)
            }
        }

        var mainIntent: Intent? = null
        if (emailApps.isNotEmpty()) {
            // The chooser's own target is an empty intent, so the apps it offers come from the
            // launch intents placed in EXTRA_INITIAL_INTENTS.
            mainIntent = Intent.createChooser(
                Intent(),
                resourcesUtils.getString(R.string.choose_apps)
            )
            mainIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailApps.toTypedArray())
        }

        return mainIntent
    }

}
