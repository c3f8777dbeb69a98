/*
 * Sealed set of navigation outcomes: GoToHomeScreen requires a token, while GoToNextScreen's token
 * may be null.
 */
package auth.otp

sealed class NavigationEvent {
    class GoToNextScreen(val token: String?) : NavigationEvent()
    data class GoToHomeScreen(val token: String, val message: String?) : NavigationEvent()
    data class GoToPinScreen(val message: String) : NavigationEvent()
    object GoBack : NavigationEvent()
}
