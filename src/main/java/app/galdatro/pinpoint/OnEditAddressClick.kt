/*
 * Callable that sends OnSearchIconClick carrying the address fixed at construction;
 * LocationBottomPanel binds it to the search icon.
 */
package app.galdatro.pinpoint

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.location.LocationEvent

class OnEditAddressClick(private val onEvent: (LocationEvent) -> Unit, private val address: CustomerAddressDataModel) : () -> Unit {
    override fun invoke() {
        onEvent(LocationEvent.OnSearchIconClick(address))
    }
}
