/*
 * Screen lifecycle states; Unspecified is a plain class, so its instances compare by identity.
 */
package app.cart.presentation

sealed class ScreenState {
    class Unspecified : ScreenState()
    object Loading : ScreenState()
    object Idle : ScreenState()
    object Done : ScreenState()
}
