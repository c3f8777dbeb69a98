/*
 * Runs one checkout step from the current super cart state. It acts only when checkFlag is set,
 * the selected payment channel code is non-empty, the total meets the channel minimum and the
 * platform fee flag is true. If bb0.p_2.N1 holds for the channel code, it either navigates to
 * payment channel selection with the current cart list or, when the promo is eligible, asks a view
 * model to recalculate. Otherwise it submits the order unless a voucher error is present.
 * checkFlag is then cleared whenever it is set and a channel is chosen.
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
import app.cart.presentation.AddressDialogState
import cart.CartViewModel
import app.cart.presentation.SuperCartState
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import portal.PortalNavigator
import util.ValueUtils

/**
 * Every State is read at call time, so each call works on the latest values. The only effects are
 * navigation, view model calls, onDismiss and the write to checkFlag.
 */
fun cartCheckout(
    superCartViewModel: SuperCartViewModel,
    portalNavigator: PortalNavigator,
    activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    cartViewModel: CartViewModel,
    onDismiss: (BottomSheetState) -> Unit,
    paymentChannelState: State<PaymentChannelDataModel>,
    superCartState: State<SuperCartState>,
    checkFlag: MutableState<Boolean>,
    superCartFlag: MutableState<Boolean>,
    cartInfoState: MutableState<CartUIModel>,
    cartDetailState: MutableState<CartUIModel>,
    subtitleState: State<String>
) {
    // Get payment channel and state values for validation
    val paymentChannel = getPaymentChannel(paymentChannelState)
    // An empty code means no channel is chosen. This gates both the checkout branch and the flag
    // reset at the end.
    val isPaymentChannelValid = paymentChannel.paymentChannelCode.isNotEmpty()

    val currentState = superCartState.value

    val minPaymentAmount = ValueUtils.intFromDouble(paymentChannel.paymentChannelMinimumAmount)
    val totalPayment = ValueUtils.doubleOrZero(currentState.orderCalculate?.totalPayment)
    // The check fails only when the total is positive and below the channel minimum. A minimum of
    // 10000 with a total of 5000 fails, while a total of 0 passes because the second clause is
    // false.
    val isPaymentAmountValid = !(minPaymentAmount > totalPayment && totalPayment > 0.0)

    // A missing platformFeeAmount counts as invalid, since null compared with true is false.
    val isFeeValid = currentState.platformFeeAmount?.isPaymentFeeEquivalent == true

    // Main checkout processing logic
    if (getFlagValue(checkFlag) && isPaymentChannelValid &&
        isPaymentAmountValid && isFeeValid
    ) {

        // The result of bb0.p_2.N1 on the channel code, "CC" and true picks between the navigation
        // branch and the submit branch below.
        val isCreditCard = bb0.p_2.N1(
            paymentChannel.paymentChannelCode,
            "CC",
            true
        )

        if (isCreditCard) {
            // Handle credit card checkout
            val isSuperCartFlow = superCartFlag.value
            // superCartFlag decides which model supplies the cart list, and a model whose carts
            // are null gives an empty list.
            val cartData = if (isSuperCartFlow) {
                val cartInfo = getCartInfo(cartInfoState)
                cartInfo.carts?.toCartList() ?: emptyList()
            } else {
                val cartDetail = getCartDetailState(cartDetailState)
                cartDetail.carts?.toCartList() ?: emptyList()
            }

            if (!superCartViewModel.isPromoEligible) {
                // Promo not eligible: go straight to channel selection, with isSuperCart taken
                // from the flag.
                navigateToPaymentChannel(
                    navigator = portalNavigator,
                    activityLauncher = activityLauncher,
                    context = context,
                    cartViewModel = cartViewModel,
                    superCartViewModel = superCartViewModel,
                    paymentChannel = paymentChannel,
                    title = getSubtitleText(subtitleState),
                    isSuperCart = isSuperCartFlow,
                    carts = cartData
                )
            } else {
                // superCartFlag chooses which view model recalculates. Both calls pass recalculate
                // = true with the Confirm dialog action.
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
            // Handle regular checkout flow
            val voucherError = superCartState.value.orderCalculate?.voucherError
            // A null or empty voucher error lets the order submit with isCheckout = false and the
            // subtitle text. Any other error dismisses the bottom sheet instead.
            if (voucherError.isNullOrEmpty()) {
                handleSubmit(
                    text = getSubtitleText(subtitleState),
                    cartViewModel = cartViewModel,
                    superCartViewModel = superCartViewModel,
                    isSuperCart = superCartFlag.value,
                    isCheckout = false
                )
            } else {
                onDismiss(BottomSheetState.Dismissed)
            }
        }
    }


    // Cleanup: reset checkout flag once a payment channel is selected
    if (getFlagValue(checkFlag) && isPaymentChannelValid) {
        // This runs even when the amount or fee checks failed, so a set flag is consumed whenever
        // a channel is chosen, not only after a branch above ran.
        checkFlag.value = false
    }
}
