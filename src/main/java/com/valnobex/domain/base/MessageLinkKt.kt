/*
 * Parses an offer link into OfferDetails: a final path segment "42" gives offerId 42, while a
 * non-numeric segment gives null.
 */
@file:JvmName("MessageLinkKt")

package com.valnobex.domain.base

import com.valnobex.domain.util.isOffersUri
import com.valnobex.domain.util.lastPathSegment
import java.net.URL

fun MessageLink.OfferDetails.Companion.fromUri(
    uriString: String
): MessageLink.OfferDetails? = URL(uriString).toURI()
    .takeIf { it.isOffersUri() }
    ?.lastPathSegment()
    ?.toLongOrNull()
    ?.let {
        MessageLink.OfferDetails(offerId = it)
    }
