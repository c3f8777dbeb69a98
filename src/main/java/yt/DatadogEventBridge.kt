package yt

import android.webkit.JavascriptInterface
import org.json.JSONArray

/** The object a web page's monitoring script talks to ("DatadogEventBridge"). */
class DatadogEventBridge(private val consumer: WebViewEventConsumer, private val allowedHosts: List<String>) {
    @JavascriptInterface
    fun send(event: String) = consumer.consume(event)

    /** The hosts whose pages may send events, as a JSON array. */
    @JavascriptInterface
    fun getAllowedWebViewHosts(): String = JSONArray(allowedHosts).toString()
}
