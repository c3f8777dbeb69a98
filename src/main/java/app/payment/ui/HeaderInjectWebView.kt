/*
 * Embeds a WebView in Compose that loads a URL, gives the page a set of device and auth header
 * values, and passes page messages to a callback. The factory builds the view with JavaScript and
 * DOM storage on, adds a message bridge and a client that exposes the headers, and then loads the
 * URL. The update step loads the URL into the existing view.
 */
package app.payment.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.fendavel.shop.feature.payment.model.HeaderInjectModel

@Composable
fun renderHeaderInjectWebView(
    mUrl: String,
    mModifier: Modifier = Modifier,
    mIsReload: Boolean = false,
    mHeader: HeaderInjectModel = HeaderInjectModel(),
    onMessage: (String) -> Unit = { }
) {
    // Keyed on every input, so this lambda is rebuilt only when one of them changes.
    val factory: (Context) -> WebView = remember(onMessage, mHeader, mUrl, mIsReload) {
        { ctx: Context ->
            WebView(ctx).apply {
                setBackgroundColor(android.graphics.Color.WHITE)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Pages post messages through an object exposed under this JavaScript name, and
                // JsPaymentMessageBridge forwards each message to onMessage.
                addJavascriptInterface(JsPaymentMessageBridge(onMessage), "ReactNativeWebView")
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val headerMap = mapOf(
                    "X-DEVICE" to mHeader.xDEVICE,
                    "X-APP-VERSION" to mHeader.xAPPVERSION,
                    "X-DEVICE-ID" to mHeader.xDEVICEID,
                    "X-API-VERSION" to mHeader.xAPIVERSION,
                    "AUTHORIZATION" to mHeader.authorization,
                    "X-DEVICE-ADS-ID" to mHeader.xDEVICEADSID
                )
                webViewClient = HeaderInjectWebViewClient(mHeader, headerMap)
                loadUrl(mUrl)
                // The reload runs right after loadUrl, and only when the caller asks for it.
                if (mIsReload) reload()
            }
        }
    }

    // Remembered per URL, so the update lambda stays the same object for as long as the URL does
    // not change.
    val update: (WebView) -> Unit = remember(mUrl) {
        { webView -> webView.loadUrl(mUrl) }
    }

    AndroidView(
        factory = factory,
        modifier = mModifier.fillMaxSize(),
        update = update
    )
}
