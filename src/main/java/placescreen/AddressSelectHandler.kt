/*
 * Turns an address and an edit-mode flag into PlaceUiEvent.OnItemClick and hands it to the
 * handler, passing both values through unchanged.
 */
package placescreen

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent

class AddressSelectHandler(val handler: (PlaceUiEvent) -> Unit) : (CustomerAddressDataModel, Boolean) -> Unit {
    override fun invoke(data: CustomerAddressDataModel, editMode: Boolean) {
        handler(PlaceUiEvent.OnItemClick(data, editMode))
    }
}
