/*
 * Applies one-shot navigation requests to the WebView during AndroidView updates. Each flag is
 * reset to false after it is handled, so each request runs once. Back is handled first, then
 * reload, then loading url.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewUpdateHandler(private val onBack: () -> Unit, private val url: String, private val goBackRequested: MutableState<Boolean>, private val isSharePage: MutableState<Boolean>, private val reloadRequested: MutableState<Boolean>, private val loadRequested: MutableState<Boolean>) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        if (goBackRequested.value) {
            if (webView.canGoBack()) {
                val list = webView.copyBackForwardList()
                // canGoBack guarantees an earlier entry. For example, currentIndex 3 reads entry
                // 2, and that entry's URL sets isSharePage before the view goes back.
                val index = list.currentIndex - 1
                val previousPageUrl = list.getItemAtIndex(index).url
                val strCheck = previousPageUrl.replace("www.", "")
                isSharePage.value = listOf(
                    "https://shop.example/ajak-belanja/cara-kerja",
                    "https://shop.example/share-win-ajak-belanja"
                ).contains(strCheck)
                webView.goBack()
            } else {
                // With no history left, the back request leaves the screen through onBack instead.
                onBack()
            }
            goBackRequested.value = false
        }
        if (reloadRequested.value) {
            webView.reload()
            reloadRequested.value = false
        }
        if (loadRequested.value) {
            webView.loadUrl(url)
            loadRequested.value = false
        }
    }
}
