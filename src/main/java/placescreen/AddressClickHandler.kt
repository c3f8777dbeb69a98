/*
 * Adapts an event sink into an address callback: each invocation sends
 * PlaceUiEvent.OnEditSavedAddress carrying the given address model to the handler.
 */
package placescreen

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent

class AddressClickHandler(val handler: (PlaceUiEvent) -> Unit) : (CustomerAddressDataModel) -> Unit {
    override fun invoke(model: CustomerAddressDataModel) {
        handler(PlaceUiEvent.OnEditSavedAddress(model))
    }
}
