/*
 * WebView helpers that load an HTML string directly and build a client reporting when a page
 * starts and finishes loading to two callbacks.
 */
package com.valnobex.base.extensions

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

fun WebView.loadStringHtml(html: String) {
    // Null base and history URLs fall back to about:blank, so relative links have no site to
    // resolve against.
    this.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
}

fun PageLoadingObserverWebClient(
    onPageStarted: () -> Unit,
    onPageFinished: () -> Unit,
) = object : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The super calls keep WebViewClient's default handling before each callback runs.
        super.onPageStarted(view, url, favicon)
        onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished()
    }
}
