/*
 * Builds a full-size WebView for a Context with zoom off and JavaScript and DOM storage on. URL
 * interception goes through UrlInterceptWebViewClient, and the view then starts loading url.
 */
package app.payment.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

class WebViewFactory(
    private val url: String,
    private val reloadOnCreate: Boolean,
    private val urlCallback: (String?) -> Unit
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        val webView = WebView(context)
        webView.getSettings().setSupportZoom(false)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setDomStorageEnabled(true)
        // -1 is MATCH_PARENT for both width and height.
        webView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
        webView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
        // Set before loadUrl so the first page's finish and deep-link redirects reach urlCallback.
        webView.setWebViewClient(UrlInterceptWebViewClient(urlCallback))
        webView.loadUrl(url)
        // When true, the page is requested again right after the first load starts.
        if (reloadOnCreate) {
            webView.reload()
        }
        return webView
    }
}
