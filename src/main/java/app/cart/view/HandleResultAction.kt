/*
 * Acts on the address-confirmation dialog's result after marking the popup as confirmed. Dismiss
 * places the order with the voucher code, Confirm runs onLoginRequired, and any other action only
 * leaves the preference write behind.
 */
package app.cart.view

import app.cart.presentation.AddressDialogState
import app.cart.presentation.AddressDialogState.DialogAction
import cart.CartViewModel

class HandleResultAction(
    private val viewModel: CartViewModel,
    private val result: AddressDialogState,
    private val voucherCode: String,
    private val onLoginRequired: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.preference.setConfirmedAddressPopup(true)
        when (result.dialogAction) {
            DialogAction.Dismiss -> {
                viewModel.createOrder(voucherCode, false)
            }

            DialogAction.Confirm -> {
                onLoginRequired()
            }

            else -> {}
        }
    }
}
