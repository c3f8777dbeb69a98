/*
 * Builds a copy of the address with five recipient fields taken from their states. It hands that
 * copy to onSave wrapped in a Save event.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

class SaveAddressAction(
    private val onSave: (RecipientSheetEvent) -> Unit,
    private val address: CustomerAddressDataModel,
    private val phone: MutableState<String>,
    private val name: MutableState<String>,
    private val street: MutableState<String>,
    private val city: MutableState<String>,
    private val postcode: MutableState<String>,
): () -> Unit {
    override fun invoke() {

        // The states are read when the action runs, not when it is built, so the latest edits are
        // sent; all other address fields stay unchanged.
        address.copy(
            receiverPhone = phone.value,
            receiverName = name.value,
            streetName = street.value,
            city = city.value,
            postcode = postcode.value,
        ).run(RecipientSheetEvent::Save).run(onSave)
    }
}
