package app.payment.ui2

/**
 * Configures a WebView's settings: zoom support is turned off, and JavaScript and DOM storage are
 * turned on.
 */
object WebViewSettingsConfigurator : (android.webkit.WebView) -> Unit {
    override fun invoke(webView: android.webkit.WebView) {
        with(webView.settings) {
            setSupportZoom(false)
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }
}
