/*
 * Builds an updated copy of the address from the edited phone, name, both address lines and
 * landmark, and hands it to the callback.
 */
package app.addressedit

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/**
 * Saves the new address based on the changed properties
 * */
class SaveAddressAction(
    private val callback: (CustomerAddressDataModel) -> Unit,
    private val model: CustomerAddressDataModel,
    private val phoneState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val line1State: MutableState<String>,
    private val line2State: MutableState<String>,
    private val landmarkState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Place name and address are copied from the model unchanged, and other fields carry over
        // through copy. Text is passed as typed, with no trimming.
        callback.invoke(
            model.copy(
                mobile = phoneState.value,
                personName = nameState.value,
                addressLine2 = line2State.value,
                addressLine1 = line1State.value,
                landmark = landmarkState.value,
                placeName = model.placeName,
                address = model.address
            )
        )
    }
}
