/*
 * Serves as the AndroidView update step: while the flag is true it reloads url and resets the
 * flag, so each request reloads only once.
 */
package app.loyalty.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class FaqWebViewUpdater(private val visible: MutableState<Boolean>, private val url: String) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        if (visible.value) {
            view.loadUrl(url)
            visible.value = !visible.value
        }
    }
}
