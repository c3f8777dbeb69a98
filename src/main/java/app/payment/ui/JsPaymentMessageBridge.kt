package app.payment.ui

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import logging.ErrorLogger

/**
 * JavaScript bridge for a WebView. Decodes the posted JSON payload and
 * forwards its `disbursed_amount_fmt` value to [onSuccessWithdrawn].
 */
class JsPaymentMessageBridge(
    private val onSuccessWithdrawn: (String) -> Unit
) {

    @JavascriptInterface
    fun postMessage(data: String) {
        // Empty data is dropped silently, without logging.
        if (data.isNotEmpty()) {
            var map = HashMap<String, Any>()
            runCatching {
                map = Gson().fromJson(data, map.javaClass)
            }.onSuccess {
                // A missing key forwards the text "null"; this call sits outside runCatching, so
                // its exceptions propagate.
                onSuccessWithdrawn(map["disbursed_amount_fmt"].toString())
            }.onFailure {
                ErrorLogger.log("Fail to parse json")
            }
        }
    }
}
