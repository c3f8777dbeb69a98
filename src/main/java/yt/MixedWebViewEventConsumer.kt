/*
 * Unwraps one bridge message and passes the text of its inner event to one of two consumers,
 * chosen by the message's eventType.
 */
package yt

import com.datadog.android.api.InternalLogger
import org.json.JSONException
import org.json.JSONObject

/**
 * Routes a bridge message {"eventType": ..., "event": {...}}: log events to [logsConsumer],
 * every other type to [rumConsumer].
 */
class MixedWebViewEventConsumer(
    private val rumConsumer: WebViewEventConsumer,
    private val logsConsumer: WebViewEventConsumer,
    private val logger: InternalLogger
) : WebViewEventConsumer {
    override fun consume(event: String) {
        try {
            val message = JSONObject(event)
            // A missing eventType reads as "", which routes to rumConsumer; a missing or
            // non-object event drops the message without any log.
            val type = message.optString("eventType")
            val body = message.optJSONObject("event")?.toString() ?: return
            if (type == "log" || type == "internal_log") logsConsumer.consume(body) else rumConsumer.consume(body)
        } catch (e: JSONException) {
            logger.log(InternalLogger.Level.WARN, InternalLogger.Target.USER, { "Web view bridge message is not JSON: $event" }, e, false, null)
        }
    }
}
