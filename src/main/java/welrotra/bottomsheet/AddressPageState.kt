package welrotra.bottomsheet

import app.result.LocationInstructionsResult
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/** What the recipient-details sheet shows: nothing yet, hidden, or the form for an address. */
sealed class AddressPageState {
    object Idle : AddressPageState()
    object Hidden : AddressPageState()

    /** [isExisting]: an address being edited (it may be deleted) rather than a new one. */
    data class Show(
        val address: CustomerAddressDataModel,
        val result: LocationInstructionsResult,
        val isExisting: Boolean
    ) : AddressPageState()
}
