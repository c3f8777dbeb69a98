/*
 * Runs the payment step for the regular cart state in cartUiState, like cartCheckout but with an
 * extra gate: paymentCheckState must be true. The step also needs checkFlag set, a non-empty
 * channel code, a total at or above the channel minimum (or not positive) and a true fee flag. It
 * then navigates to channel selection with the current cart list, asks a view model to recalculate
 * when the promo is eligible, or submits unless a voucher error is present. checkFlag is cleared
 * at the end whenever it is set and a channel is chosen.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.mapper.toCartList
import app.cart.model.CartUIModel
import app.cart.presentation.CartState
import cart.CartViewModel
import app.cart.presentation.AddressDialogState
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import portal.PortalNavigator
import util.ValueUtils

fun cartPaymentCheck(
    superCartViewModel: SuperCartViewModel,
    portalNavigator: PortalNavigator,
    activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    cartViewModel: CartViewModel,
    onDismiss: (BottomSheetState) -> Unit,
    paymentChannelState: State<PaymentChannelDataModel>,
    cartUiState: State<CartState>,
    paymentCheckState: State<Boolean?>,
    checkFlag: MutableState<Boolean>,
    superCartFlag: MutableState<Boolean>,
    cartInfoState: MutableState<CartUIModel>,
    cartDetailState: MutableState<CartUIModel>,
    titleState: State<String>
) {
    // Get payment channel and state values for validation
    val paymentChannel = getPaymentChannel(paymentChannelState)
    val isPaymentChannelValid = paymentChannel.paymentChannelCode.isNotEmpty()

    // This snapshot feeds the amount and fee checks. The voucher branch calls getCartUiState again
    // rather than reusing it.
    val currentState = getCartUiState(cartUiState)

    val minPaymentAmount = ValueUtils.intFromDouble(paymentChannel.paymentChannelMinimumAmount)
    val totalPayment = ValueUtils.doubleOrZero(currentState.orderCalculate?.totalPayment)
    // A minimum of 20000 against a total of 15000 blocks the step. A total of 0 or below skips the
    // minimum check.
    val isPaymentAmountValid = !(minPaymentAmount > totalPayment && totalPayment > 0.0)

    val isFeeValid = currentState.platformFeeAmount?.isPaymentFeeEquivalent == true

    // Main payment processing logic
    if (paymentCheckState.value == true && getFlagValue(checkFlag) &&
        isPaymentChannelValid && isPaymentAmountValid && isFeeValid
    ) {

        // As in cartCheckout, the bb0.p_2.N1 result on the code, "CC" and true selects between
        // navigation and submit.
        val isCreditCardPayment = bb0.p_2.N1(
            paymentChannel.paymentChannelCode,
            "CC",
            true
        )

        if (isCreditCardPayment) {
            // Handle credit card payment
            val isSuperCart = superCartFlag.value
            // superCartFlag picks cartInfoState or cartDetailState as the cart source, and a null
            // carts field becomes an empty list.
            val cartData = if (isSuperCart) {
                val cartInfo = getCartInfo(cartInfoState)
                cartInfo.carts?.toCartList() ?: emptyList()
            } else {
                val cartDetail = getCartDetailState(cartDetailState)
                cartDetail.carts?.toCartList() ?: emptyList()
            }

            if (!superCartViewModel.isPromoEligible) {
                // Promo not eligible: go straight to channel selection, with isSuperCart following
                // the flag.
                navigateToPaymentChannel(
                    navigator = portalNavigator,
                    activityLauncher = activityLauncher,
                    context = context,
                    cartViewModel = cartViewModel,
                    superCartViewModel = superCartViewModel,
                    paymentChannel = paymentChannel,
                    title = getTitleText(titleState),
                    isSuperCart = isSuperCart,
                    carts = cartData
                )
            } else {
                // In super cart mode recalculation goes to the super cart view model, otherwise to
                // the cart view model. Both calls pass recalculate = true and the Confirm action.
                if (superCartFlag.value) {
                    superCartViewModel.updateOrderAction(
                        recalculate = true,
                        action = AddressDialogState.DialogAction.Confirm
                    )
                } else {
                    cartViewModel.sendCartAction(
                        recalculate = true,
                        action = AddressDialogState.DialogAction.Confirm
                    )
                }
            }
        } else {
            // Handle regular payment flow
            getCartUiState(cartUiState).orderCalculate?.voucherError.let { voucherError ->
                if (voucherError.isNullOrEmpty()) {
                    // let is called without a safe call, so it runs even for a null error.
                    // isNullOrEmpty then treats null and empty alike and submits with isCheckout =
                    // false and the title text.
                    handleSubmit(
                        text = getTitleText(titleState),
                        cartViewModel = cartViewModel,
                        superCartViewModel = superCartViewModel,
                        isSuperCart = superCartFlag.value,
                        isCheckout = false
                    )
                } else {
                    // Any non-empty voucher error closes the bottom sheet through onDismiss rather
                    // than submitting.
                    onDismiss(BottomSheetState.Dismissed)
                }
            }
        }
    }


    // Cleanup: reset payment check flag once a payment channel is selected
    if (getFlagValue(checkFlag) && isPaymentChannelValid) {
        // This is not tied to the branch above: the flag is cleared even when paymentCheckState,
        // the amount check or the fee check stopped the step.
        checkFlag.value = false
    }
}
