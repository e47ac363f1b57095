/*
 * Recognises https offer links on one fixed host and extracts a URI's last path segment.
 */
package com.valnobex.domain.util

import java.net.URI

private const val OFFERS_AUTHORITY = "app.shop.example"
/**
 * matches needs the whole path to fit, so /offers/42 passes but /offers/42/ and /offers/abc fail.
 */
private val offersPathRegex = Regex("/offers/\\d+")
private val allowedOffersSchemes = listOf("https")

fun URI.isOffersUri(): Boolean {
    // All three parts are evaluated before combining
    val schemeAllowed = allowedOffersSchemes.contains(scheme)
    // The authority includes any port or user info, so app.shop.example:443 does not match.
    val authorityMatches = authority == OFFERS_AUTHORITY
    val pathMatches = path?.let { offersPathRegex.matches(it) } ?: false
    return schemeAllowed && authorityMatches && pathMatches
}

/**
 * For /offers/42 this returns 42, and a trailing slash yields an empty string.
 */
fun URI.lastPathSegment(): String? =
    path.split("/").lastOrNull()
