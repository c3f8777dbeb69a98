/*
 * Forwards an address and an edit-mode flag to the handler as PlaceUiEvent.OnItemClick, the same
 * event AddressSelectHandler emits.
 */
package placescreen

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent

class AddressToggleHandler(val handler: (PlaceUiEvent) -> Unit) : (CustomerAddressDataModel, Boolean) -> Unit {
    override fun invoke(data: CustomerAddressDataModel, editMode: Boolean) {
        handler(PlaceUiEvent.OnItemClick(data, editMode))
    }
}
