/*
 * Binds an inbox message to two layouts. The details layout shows the date and title, an optional
 * image loaded by Picasso and an HTML body in a transparent WebView. It switches loader views on
 * and off as the image and page load. The web-view layout shows the body with JavaScript enabled
 * and sends link taps through MessageWebViewUrlHandler. Internal links navigate in the app and
 * external ones start an activity.
 */
package com.valnobex.message

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.valnobex.R
import com.valnobex.base.extensions.loadStringHtml
import com.valnobex.base.extensions.showToast
import com.valnobex.data.base.utils.DateFormatting
import com.valnobex.databinding.LayoutMessageDetailsBinding
import com.valnobex.databinding.LayoutMessageWebViewBinding
import com.valnobex.domain.inboxmessages.entity.InboxMessageDetailsEntity

fun LayoutMessageDetailsBinding.bind(
    picasso: Picasso,
    messageDetailsEntity: InboxMessageDetailsEntity,
) {
    imageLoader.root.background = null
    dateTextView.text = DateFormatting.formatToInboxMessagesDateFormat(messageDetailsEntity.messageDate)
    messageTitleTextView.text = messageDetailsEntity.title

    // A null or blank URL, such as "   ", becomes null here, so the image view is hidden and
    // nothing is loaded. Because apply returns its receiver, let runs only for a usable URL.
    messageDetailsEntity.imageUrl
        ?.takeIf { it.isNotBlank() }
        .apply {
            imageView.isVisible = this != null
        }?.let { imagePath ->
            loadImage(picasso, imagePath)
        }

    webView.setTransparentBackground()
    webView.loadStringHtml(messageDetailsEntity.body)

    webView.webViewClient = object : WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            pageLoaderIndicator.isVisible = true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            pageLoaderIndicator.isGone = true
            // Asks the whole layout to measure itself again now that the page content has loaded.
            root.requestLayout()
        }
    }
}

private fun LayoutMessageDetailsBinding.loadImage(
    picasso: Picasso,
    imagePath: String,
) {
    // The loader stays visible until Picasso reports success or error, and both callbacks hide it.
    // A failed load shows the broken-image drawable in its place.
    imageLoader.root.isVisible = true
    picasso.load(imagePath)
        .error(R.drawable.ic_baseline_broken_image_24)
        .fit()
        .into(
            imageView,
            object : Callback {
                override fun onSuccess() {
                    imageLoader.root.isGone = true
                }

                override fun onError(e: Exception) {
                    imageLoader.root.isGone = true
                }
            },
        )
}

@SuppressLint("SetJavaScriptEnabled")
fun LayoutMessageWebViewBinding.bind(
    messageDetailsEntity: InboxMessageDetailsEntity,
) {
    // JavaScript is turned on only in this layout. The details binding leaves the WebView's
    // setting as it is.
    webView.settings.javaScriptEnabled = true
    webView.loadStringHtml(messageDetailsEntity.body)
    webView.webViewClient = object : WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            pageLoaderIndicator.isVisible = true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            pageLoaderIndicator.isGone = true
        }

        // Returning true stops the WebView from loading the URL itself. Returning false, for a
        // missing URL or any other link type, lets it load the URL normally.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url ?: return false
            val linkType = MessageWebViewUrlHandler.handle(url)
            when (linkType) {
                is LinkType.Internal -> {
                    // Any exception from finding the NavController or from navigating is caught
                    // here. The toast then shows only when a view is present.
                    val result = runCatching {
                        view?.findNavController()?.navigate(linkType.uri)
                    }
                    if (result.isFailure && view != null) {
                        view.context?.showToast(R.string.cannot_open_given_deeplink)
                    }
                }
                is LinkType.External -> {
                    view?.context?.startActivity(linkType.intent)
                }
                else -> return false
            }
            return true
        }
    }
}

private fun WebView.setTransparentBackground() {
    setBackgroundColor(Color.TRANSPARENT)
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
}
