/*
 * Returns true only when the held effect is UiEffect.Dismiss, so null gives false.
 */
package app.cart.compose

import app.home.state.UiEffect

internal class IsMastHeadCheck(
    private val mastHeadType: UiEffect?
) : () -> Boolean {

    override fun invoke(): Boolean {
        return mastHeadType is UiEffect.Dismiss
    }
}
