/*
 * Callback for an integer and loyalty item that has no effect.
 */
package app.cart.ui2

import app.cart.model.LoyaltyItemUiModel

internal object NoOpIntSessionActionB : Function2<Int, LoyaltyItemUiModel, Unit> {
    override fun invoke(p1: Int, p2: LoyaltyItemUiModel) {

    }
}
