/*
 * Sorts a link from the message web view into an in-app link, a web link to open by Intent, or
 * neither.
 */
package com.valnobex.message

import android.content.Intent
import android.net.Uri

object MessageWebViewUrlHandler {

    /**
     * The internal check runs first, so an https link to the app's own host becomes Internal; a
     * mailto link gives null.
     */
    fun handle(url: Uri): LinkType? = when {
        isValnobexUrl(url) -> LinkType.Internal(url)
        isExternalLink(url) -> LinkType.External(Intent(Intent.ACTION_VIEW, url))
        else -> null
    }

    /**
     * Checks if the URL is an internal app URL.
     */
    fun isValnobexUrl(uri: Uri): Boolean {
        // A URI with no host, such as a relative one, is never internal, and lowercasing makes the
        // host match case-insensitive.
        val host = uri.host?.lowercase() ?: return false
        return host == "portal.example" || host.endsWith(".portal.example")
    }

    fun isExternalLink(uri: Uri): Boolean =
        uri.isAbsolute && (uri.scheme == "http" || uri.scheme == "https")
}
