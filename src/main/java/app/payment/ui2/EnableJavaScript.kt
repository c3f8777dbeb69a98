/*
 * Turns on JavaScript in the settings of the WebView passed in.
 */
package app.payment.ui2

import android.webkit.WebView

internal object EnableJavaScript : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        view.settings.javaScriptEnabled = true
    }
}
