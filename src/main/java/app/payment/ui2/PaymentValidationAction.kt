/*
 * When invoked, decides from the card's payment gateway, its tokens and the 3-D Secure flag what
 * to do with the chosen card. It either selects the saved card through onSelected or sends the
 * typed-in details as an AddCardRequest through onSubmitCardDetails. Name, number and expiry are
 * read from their MutableStates at call time, so the latest field text is used.
 */
package app.payment.ui2

import app.payment.model.AddCardRequest
import androidx.compose.runtime.MutableState
import app.payment.presentation.CardConfirmationState
import cardinput.parseExpiry

class PaymentValidationAction(
    private val state: CardConfirmationState,
    private val onSelected: (String, Boolean) -> Unit,
    private val onSubmitCardDetails: (String, AddCardRequest) -> Unit,
    private val nameState: MutableState<String>,
    private val cardNumberState: MutableState<String>,
    private val expiryState: MutableState<String>
) : () -> Unit {

    // Either selects the saved card or submits the entered card details, depending on the gateway's tokens
    override fun invoke() {
        // Without a detailCard, neither callback runs.
        val detailCard = state.detailCard ?: return
        val paymentGateway = detailCard.paymentGateway
        // Any gateway other than XENDIT or MIDTRANS falls through, and neither callback runs.
        if (paymentGateway == "XENDIT") {
            // Details are submitted only when the Xendit token is blank and 3-D Secure is
            // required. For example, a blank token with isThreeDs false still calls onSelected.
            if (detailCard.xenditToken.isBlank() && state.isThreeDs) {
                onSubmitCardDetails(readName(nameState), AddCardRequest(cardNumberState.value, parseExpiry(expiryState.value), readName(nameState), state.amount))
            } else {
                onSelected(readName(nameState), state.isThreeDs)
            }
        } else if (paymentGateway == "MIDTRANS") {
            val hasMidtransToken = !detailCard.midtransToken.isBlank()
            val hasSkipThreeDsToken = !detailCard.midtransSkipThreeDsToken.isBlank()
            // Both tokens are needed to select the saved card. If either is blank, for example a
            // Midtrans token with no skip-3DS token, the entered details are submitted.
            if (hasMidtransToken && hasSkipThreeDsToken) {
                onSelected(readName(nameState), state.isThreeDs)
            } else {
                onSubmitCardDetails(readName(nameState), AddCardRequest(cardNumberState.value, parseExpiry(expiryState.value), readName(nameState), state.amount))
            }
        }
    }

    private fun readName(mutableState: MutableState<String>): String {
        return mutableState.value
    }
}
