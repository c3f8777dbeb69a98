/*
 * Sealed screen-effect type with a single case, ScreenEffectNone.
 */
package app.cart.presentation

sealed class ScreenEffect {
    object ScreenEffectNone : ScreenEffect()
}
