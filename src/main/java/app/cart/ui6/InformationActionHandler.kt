/*
 * On each invoke, passes DetailMode.INFORMATION to the cart state view model's
 * updateDeliveryEvent.
 */
package app.cart.ui6

import app.cart.presentation.CartStateViewModel
import app.cart.presentation.DetailMode

internal class InformationActionHandler constructor(private val infoViewModel: CartStateViewModel) : () -> Unit {
    override fun invoke() {
        val event = DetailMode.INFORMATION
        infoViewModel.updateDeliveryEvent(event)
    }

}
