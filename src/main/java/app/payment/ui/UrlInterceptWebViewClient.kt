package app.payment.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import app.portal.deeplink.DeeplinkScheme

class UrlInterceptWebViewClient(
    private val urlCallback: (String?) -> Unit
) : WebViewClient() {
    /**
     * Every finished page URL, possibly null, goes to the same callback as deep links.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        urlCallback(url)
    }

    // App and Shopee deep links are handed to the callback instead of being loaded.
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val deepLink = DeeplinkScheme.ASTRONAUTS.matchesScheme(url) || DeeplinkScheme.SHOPEE.matchesScheme(url)
        if (deepLink) {
            urlCallback(url)
        }
        // Returning true stops the WebView from loading the link itself.
        return deepLink
    }
}
