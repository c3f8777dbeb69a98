/*
 * Tracks page loading and share-page state for a WebView and hands non-web links to the caller.
 * Each navigation sets isLoading to true and onPageFinished sets it back to false, so the two
 * callbacks bracket a load. Both flags are Compose MutableState, so changes recompose whatever
 * reads them.
 */
package app.webview

import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class AppWebViewClient(
    private val onUrlOpen: (String) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val isShareSheetPage: MutableState<Boolean>,
    private val webView: WebView
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        isLoading.value = false

        // This runs after every finished page, so each new page gets its own message listener.
        // Messages from another origin are dropped, and the rest are sent as JSON to the
        // ReactNativeWebView bridge that WebViewFactory registers.
        webView.loadUrl(
            "javascript:(function() {" +
                "window.parent.addEventListener ('message', function(event) {" +
                "if (event.origin !== window.location.origin) { return; }" +
                "ReactNativeWebView.postMessage(JSON.stringify(event.data));" +
                "});" +
                "})()"
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        isLoading.value = true
        val strCheck = request?.url?.toString()?.replace("www.", "")
        isShareSheetPage.value = listOf(
            "https://shop.example/ajak-belanja/cara-kerja",
            "https://shop.example/share-win-ajak-belanja"
        ).contains(strCheck)
        val url = request?.url.toString()
        // http and https URLs go to the default handling and load in place. Any other scheme goes
        // to onUrlOpen, loading is cleared because no page will finish, and returning true cancels
        // the navigation.
        return if (URLUtil.isNetworkUrl(url)) {
            super.shouldOverrideUrlLoading(view, request)
        } else {
            onUrlOpen.invoke(request?.url.toString())
            isLoading.value = false
            true
        }
    }
}
