/*
 * Pairs a session with an optional name and a kind as a SessionItem. As a data class, its equality
 * compares all three fields.
 */
package app.session4

import session.Session
import session.SessionKind

data class SessionKey(
    val session: Session,
    val name: String?,
    val kind: SessionKind
) : SessionItem()
