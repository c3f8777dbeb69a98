package tracking

import io.sentry.Sentry
import io.sentry.protocol.User

/** Names the signed-in user on crash and error reports; empty values clear it (logout). */
object UserTracker {
    fun identify(id: String, name: String) {
        if (id.isEmpty()) {
            Sentry.setUser(null)
        } else {
            Sentry.setUser(User().apply {
                this.id = id
                this.username = name
            })
        }
    }
}
