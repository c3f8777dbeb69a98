/*
 * Receives messages from a WebView page and turns each non-empty message into a parsed model or an
 * error, handed to one of the two callbacks.
 */
package app.payment.ui2

import android.webkit.JavascriptInterface
import com.fendavel.shop.data.payment.model.MidtransPostMessageModel
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

/** JavaScript interface that parses Midtrans post messages and forwards the result. */
class MidtransMessageBridge(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (MidtransPostMessageModel) -> Unit,
) {
    /**
     * Exposed to page JavaScript. WebView calls it on its own thread, so both callbacks run off
     * the main thread.
     */
    @JavascriptInterface
    fun onMessage(data: String) {
        // An empty string calls neither callback.
        if (data.isNotEmpty()) {
            val result = runCatching {
                val gson = GsonBuilder()
                // Snake-case JSON keys map to camel-case fields; for example, the key foo_bar
                // fills the field fooBar.
                gson.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                gson.create().fromJson(data, MidtransPostMessageModel::class.java)
            }
            // Exactly one callback runs per non-empty message, and parse exceptions go to onError.
            result.fold(
                onSuccess = { onSuccess(it) },
                onFailure = { onError(it) },
            )
        }
    }
}
