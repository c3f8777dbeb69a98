/*
 * Builds the WebView for AndroidView once: it fills its parent, keeps page navigation inside
 * itself through a plain WebViewClient, enables JavaScript and starts loading the given url.
 */
package app.loyalty.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

class FaqWebViewFactory(private val url: String) : (Context) -> WebView {
    override fun invoke(context: Context) =
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(this@FaqWebViewFactory.url)
        }
}
