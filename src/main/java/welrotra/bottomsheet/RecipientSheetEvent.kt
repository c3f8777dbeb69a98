/*
 * Events the sheet's UI raises, one class per user action, each carrying only what its handler
 * needs: a visibility flag, an address or an address id.
 */
package welrotra.bottomsheet

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/** What the user does on the recipient-details sheet. */
sealed class RecipientSheetEvent {
    data class VisibilityChanged(val visible: Boolean) : RecipientSheetEvent()
    object Close : RecipientSheetEvent()
    data class ChangePinLocation(val address: CustomerAddressDataModel) : RecipientSheetEvent()
    /**
     * isExisting is the same flag as in AddressPageState.Show: an edited address rather than a new
     * one.
     */
    data class SaveAddress(val address: CustomerAddressDataModel, val isExisting: Boolean) : RecipientSheetEvent()
    data class DeleteAddress(val id: String) : RecipientSheetEvent()
}
