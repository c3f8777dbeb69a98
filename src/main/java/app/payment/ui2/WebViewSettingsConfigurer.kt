package app.payment.ui2

import android.webkit.WebView

/** Disables zoom and enables JavaScript and DOM storage on the WebView. */
object WebViewSettingsConfigurer : (WebView) -> Unit {
    override fun invoke(it: WebView) {
        it.settings.setSupportZoom(false)
        // Without JavaScript enabled, page scripts and injected interfaces cannot run.
        it.settings.javaScriptEnabled = true
        it.settings.domStorageEnabled = true
    }
}
