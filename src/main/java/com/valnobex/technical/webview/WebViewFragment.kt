/*
 * Displays the URL received through the navigation arguments in a WebView. The binding is created
 * in onCreateView, the WebView is set up and loaded in onViewCreated, and the binding is cleared
 * in onDestroyView, so every access uses a null-safe call. Links tapped inside the page load in
 * the same WebView instead of an external browser. Load errors appear as toasts.
 */
package com.valnobex.technical.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.valnobex.base.extensions.showToast
import com.valnobex.databinding.FragmentWebViewBinding

class WebViewFragment : Fragment() {

    private var binding: FragmentWebViewBinding? = null

    private val args by navArgs<WebViewFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentWebViewBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client must be set before loading, otherwise the first redirects and errors would
        // skip these overrides.
        setupWebView()
        loadReceivedUrl()
    }

    private fun setupWebView() {
        binding?.webView?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    showToast(description)
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Returning true after loadUrl tells the WebView that this code has handled
                    // the navigation itself.
                    webView.loadUrl(request.url.toString())
                    return true
                }
            }
        }
    }

    private fun loadReceivedUrl() {
        binding?.webView?.loadUrl(args.url)
    }

    override fun onDestroyView() {
        // Dropping the reference lets the view hierarchy be collected while the fragment instance
        // outlives its view.
        binding = null
        super.onDestroyView()
    }
}
