/*
 * Receives strings from page JavaScript through postMessage, logs them, parses them with Gson into
 * JsInterfaceModel, and hands the result to the constructor callback.
 */
package app.webview

import android.webkit.JavascriptInterface
import app.webview.model.JsInterfaceModel
import com.google.gson.Gson
import timber.log.Timber

class JsInterfaceBridge(
    val javaScriptInterfaceCallback: (JsInterfaceModel) -> Unit
) {
    @JavascriptInterface
    fun postMessage(data: String) {
        Timber.d("js interface: $data")

        javaScriptInterfaceCallback(
            Gson().fromJson(data, JsInterfaceModel::class.java)
        )
    }
}
