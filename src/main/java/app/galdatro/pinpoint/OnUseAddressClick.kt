/*
 * Callable that sends OnUseThisLocationClick with the address fixed at construction;
 * LocationBottomPanel binds it to its filled primary button.
 */
package app.galdatro.pinpoint

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.location.LocationEvent

class OnUseAddressClick(private val onEvent: (LocationEvent) -> Unit, private val address: CustomerAddressDataModel) : () -> Unit {
    override fun invoke() {
        onEvent(LocationEvent.OnUseThisLocationClick(address))
    }
}
