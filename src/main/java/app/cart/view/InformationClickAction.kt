/*
 * Click handler that switches the delivery detail view to INFORMATION mode.
 */
package app.cart.view

import app.cart.presentation.CartStateViewModel
import app.cart.presentation.DetailMode

class InformationClickAction(
    private val viewModel: CartStateViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateDeliveryEvent(DetailMode.INFORMATION)
    }
}
