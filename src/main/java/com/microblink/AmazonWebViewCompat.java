package com.microblink;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.microblink.internal.Logger;

import java.util.HashMap;
import java.util.Map;

/* package */ final class AmazonWebViewCompat {

    /* package */ AmazonWebViewCompat(Context context, WebViewClient webViewClient, boolean willNotDraw) {
        // Any failure while creating or configuring the WebView is logged and leaves webView null;
        // every method checks for that.
        try {
            webView = new WebView(context);
            webView.setWillNotDraw(willNotDraw);

            WebSettings webSettings = webView.getSettings();

            if (webSettings != null) {
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDefaultTextEncodingName("utf-8");
                // Runs after webView is assigned, since userAgent() reads settings from the field.
                userAgent(USER_AGENT);
            }

            CookieManager cookieManager = CookieManager.getInstance();

            // On Lollipop and above, third-party cookies are enabled for this WebView so the login
            // and order pages can keep their session.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            }
            webView.setWebViewClient(webViewClient);
        } catch (Throwable throwable) {
            Logger.e(TAG, throwable.toString());
        }
    }

    private static final String ORDERS_URL = "https://www.amazon.com/gp/css/order-history/ref=nav_nav_orders_first";

    public static final String USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_13_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.167 Safari/537.36";

    private static final String TAG = "AmazonWebViewCompat";

    private WebView webView;

    /**
     * Clears WebView's cache.
     */
    public void clearCache() {
        if (webView != null) {
            webView.clearCache(true);
        }
    }

    /**
     * Clears all cookies.
     */
    public void clearCookies() {
        // Uses a no-op callback so both overloads share one code path.
        clearCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {

            }
        });
    }

    /**
     * Clears all cookies.
     *
     * @param callback Will be called once the operation is complete with whether cookies were removed.
     */
    public void clearCookies(final ValueCallback<Boolean> callback) {
        // Below Lollipop the synchronous deprecated call is used and the callback is invoked at
        // once with true, since that call reports no result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(
                    new ValueCallback<Boolean>() {
                        @Override
                        public void onReceiveValue(Boolean value) {
                            callback.onReceiveValue(value);
                        }
                    }
            );
        } else {
            //noinspection deprecation
            CookieManager.getInstance().removeAllCookie();
            callback.onReceiveValue(true);
        }
    }

    /**
     * Returns a new map each call; the same desktop user agent is sent as a header and set in the
     * WebView settings.
     */
    public Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", USER_AGENT);

        return headers;
    }

    /**
     * Tries to load the Amazon orders url in {@link WebView}.
     */
    public void loadOrdersUrl() {
        loadUrl(ORDERS_URL);
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url, headers());
        }
    }

    public void loadUrl(String url, Map<String, String> headers) {
        if (webView != null) {
            webView.loadUrl(url, headers);
        }
    }

    public void userAgent(String userAgent) {
        WebSettings webSettings = webView != null ? webView.getSettings() : null;

        if (webSettings != null) {
            webSettings.setUserAgentString(userAgent);
        }
    }

    /**
     * Returns generated WebView instance for Amazon.
     * @return {@link WebView} instance or null if an exception occurred.
     */
    public WebView view() {
        return webView;
    }
}
