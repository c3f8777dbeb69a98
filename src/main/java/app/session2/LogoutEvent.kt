/*
 * Closed set of logout outcomes; IsLogout carries whether guest mode is forced.
 */
package app.session2

sealed class LogoutEvent {
    object Confirmed : LogoutEvent()
    object Cancelled : LogoutEvent()
    data class IsLogout(val forceGuestMode: Boolean) : LogoutEvent()
    object Unknown : LogoutEvent()
}
