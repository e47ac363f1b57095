/*
 * Validates strings as URLs that can also be converted to URIs.
 */
package com.valnobex.domain.util

import java.net.URI
import java.net.URL

object UriUtil {
    /**
     * Null, malformed input or an unknown protocol throws inside runCatching and yields false.
     */
    fun isValidUrl(input: String?): Boolean =
        runCatching { URL(input).toURI() }.getOrNull() != null

    fun validURIOrNull(input: String?): URI? =
        runCatching { URL(input).toURI() }.getOrNull()
}
