/*
 * Loads the stored url into whatever WebView it is given, each time it runs.
 */
package app.payment.ui

import android.webkit.WebView

class WebViewLoadUrlAction(
    private val url: String
) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        view.loadUrl(url)
    }
}
