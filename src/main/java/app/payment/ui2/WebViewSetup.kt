/*
 * Configures a WebView with a wide viewport, zoom disabled, and JavaScript and DOM storage
 * enabled.
 */
package app.payment.ui2

import android.webkit.WebView

object WebViewSetup : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(false)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}
