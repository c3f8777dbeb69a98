/*
 * Shows a payment page in a WebView and mirrors its loading into Compose state.
 * rememberPageWebViewState keeps one PageWebViewState per URL across recompositions. PageWebView
 * builds the WebView once, in the AndroidView factory. There it installs a wrapping WebViewClient
 * that forwards each callback to the caller's client and then updates isLoading and lastLoadedUrl,
 * and only after that loads the state's URL. Composables that read those fields recompose as pages
 * start and finish.
 */
package app.payment.ui2

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** What a payment web page shows: the URL it was asked for, the last URL it started loading, and whether a page is loading. */
@Stable
class PageWebViewState(val url: String) {
    /**
     * Set on every page start, not on finish, so each redirect in a chain overwrites it with the
     * newest URL.
     */
    var lastLoadedUrl: String? by mutableStateOf(null)
    /**
     * Starts true because the factory begins loading at once, before the first onPageStarted can
     * arrive.
     */
    var isLoading: Boolean by mutableStateOf(true)
}

/**
 * Keyed on url, so a different URL gets a fresh state with isLoading true and no last URL.
 */
@Composable
fun rememberPageWebViewState(url: String): PageWebViewState = remember(url) { PageWebViewState(url) }

/**
 * A WebView that loads [state]'s URL and keeps [state] told of each page it starts and finishes;
 * [client] sees every page event first.
 */
@Composable
fun PageWebView(
    state: PageWebViewState,
    modifier: Modifier = Modifier,
    onCreated: (WebView) -> Unit = {},
    client: WebViewClient = remember { WebViewClient() },
) {
    AndroidView(modifier = modifier, factory = { context ->
        WebView(context).apply {
            // Runs before webViewClient is assigned below, so any client set here is replaced by
            // the wrapper.
            onCreated(this)
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    client.onPageStarted(view, url, favicon)
                    state.isLoading = true
                    // The URL comes from the WebView and may be null.
                    state.lastLoadedUrl = url
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    client.onPageFinished(view, url)
                    state.isLoading = false
                }

                // Only forwarded: the result of client alone decides whether the WebView loads the
                // URL.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                    client.shouldOverrideUrlLoading(view, request)

                // The error callbacks only forward and leave isLoading and lastLoadedUrl
                // unchanged.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) =
                    client.onReceivedError(view, request, error)

                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
                    client.onReceivedHttpError(view, request, errorResponse)

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
                    client.onReceivedSslError(view, handler, error)
            }
            // Called after the wrapper is installed, so the first page's events already reach
            // client and state.
            loadUrl(state.url)
        }
    })
}
