package session

import io.sentry.Sentry

/** Holds the id of the current login session and tags error reports with it. */
class SessionTracker private constructor() {
    var sessionId: String? = null
        private set

    fun setSessionId(id: String) {
        sessionId = id
        Sentry.setTag("session_id", id)
    }

    companion object {
        private val instance = SessionTracker()

        fun getInstance(): SessionTracker = instance
    }
}
