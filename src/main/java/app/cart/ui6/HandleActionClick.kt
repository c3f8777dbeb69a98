/*
 * Handles the address dialog button: it first records that the address popup was confirmed, then
 * on Dismiss creates the order with the stored message and false, and on Confirm only calls
 * onDismiss.
 */
package app.cart.ui6

import app.cart.presentation.AddressDialogState
import app.cart.presentation.SuperCartViewModel

class HandleActionClick(
    private val handler: SuperCartViewModel,
    private val action: AddressDialogState,
    private val message: String,
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        handler.appPreference.setConfirmedAddressPopup(true)
        when (action.dialogAction) {
            AddressDialogState.DialogAction.Dismiss -> {
                handler.createOrder(message, false)
            }

            AddressDialogState.DialogAction.Confirm -> {
                onDismiss()
            }
        }
    }
}
