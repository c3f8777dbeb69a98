package au

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.context.DatadogContext
import org.json.JSONException
import org.json.JSONObject

/** Adds the app's current RUM application and session to an event a web page sent. */
class WebViewRumEventContextProvider(private val logger: InternalLogger) {
    /** [event] (JSON) with application.id and session.id of the running RUM session, when there is one. */
    fun withRumContext(context: DatadogContext, event: String): String {
        val rum = context.featuresContext["rum"] ?: return event
        return try {
            val json = JSONObject(event)
            (rum["application_id"] as? String)?.let { json.put("application", JSONObject().put("id", it)) }
            (rum["session_id"] as? String)?.let { json.put("session", JSONObject().put("id", it)) }
            json.toString()
        } catch (e: JSONException) {
            logger.log(InternalLogger.Level.WARN, InternalLogger.Target.USER, { "Web view event is not JSON: $event" }, e, false, null)
            event
        }
    }
}
