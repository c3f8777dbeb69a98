/*
 * Closed set of four session states, each a singleton object.
 */
package app.session2

sealed class SessionEvent {
    object Active : SessionEvent()
    object Expired : SessionEvent()
    object Pending : SessionEvent()
    object Idle : SessionEvent()
}
