/*
 * Separates links opened in the app by URI from links opened through an Intent.
 */
package com.valnobex.message

import android.content.Intent
import android.net.Uri

sealed interface LinkType {
    data class External(val intent: Intent) : LinkType
    data class Internal(val uri: Uri) : LinkType
}
