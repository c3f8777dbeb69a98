package app.telemetry.datadog

import com.datadog.android.Datadog

/** Tells the monitoring (Datadog) who the user is. */
object NoticeDisplayer {
    fun setUser(id: String?, name: String?, email: String?, extraInfo: Map<String, Any?>) {
        Datadog.setUserInfo(id, name, email, extraInfo)
    }
}
