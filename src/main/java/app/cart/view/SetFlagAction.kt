/*
 * Passes the received boolean unchanged to sendSimpleAction.
 */
package app.cart.view

import cart.CartViewModel

class SetFlagAction(
    private val viewModel: CartViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.sendSimpleAction(it)
    }
}
