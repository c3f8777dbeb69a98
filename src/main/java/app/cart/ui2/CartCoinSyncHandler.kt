/*
 * Reacts to each new super cart state. It copies the cart data into orderState and stores its coin
 * price as the total. While the checkout status is neither loading nor idle, it sets the loyalty
 * request and a coin figure on the loyalty view model and marks checkout as loading. When
 * coinEnabledState is true, it also launches a LinkedBalanceCheckJob in the payment view model's
 * scope with the order's total payment.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.cart.model.CartUIModel
import app.cart.presentation.AddToCartState2
import app.cart.presentation.CartPaymentViewModel
import app.cart.presentation.LinkedBalanceCheckJob
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.SuperCartState
import app.cart.presentation.SuperCartViewModel
import app.routing.ScreenUtils
import util.ValueUtils

class CartCoinSyncHandler(
    private val cartActions: LoyaltyCartViewModel,
    private val checkoutActions: SuperCartViewModel,
    private val voucherActions: CartPaymentViewModel,
    private val orderState: MutableState<CartUIModel>,
    private val totalPriceState: MutableState<Int?>,
    private val checkoutStatus: State<AddToCartState2>,
    private val subtotalState: MutableState<Int?>,
    private val coinEnabledState: MutableState<Boolean>,
) : (SuperCartState) -> Unit {

    override fun invoke(superCartState: SuperCartState) {
        // This write comes first because the coin total below is read back from orderState through
        // getCartInfo, not from superCartState directly.
        orderState.value = superCartState.superCartData

        // Get coins subtotal from the current cart UI object
        val currentCart = getCartInfo(orderState)
        val coinsSubtotal = currentCart.totalPriceAstroCoin
        totalPriceState.value = coinsSubtotal

        val status = checkoutStatus.value
        // The loyalty update is skipped while checkout is loading or idle. The block ends by
        // setting checkoutStatusLive to AddToCartLoading.
        if (status !is AddToCartState2.AddToCartLoading && status !is AddToCartState2.AddToCartIdle) {
            val itemPrice = getIntegerValue(subtotalState)
            val theSubtotal = ValueUtils.intOrZero(itemPrice)
            val theTotal = ValueUtils.intOrZero(totalPriceState.value)

            cartActions.requestLoyaltyState.value = true
            // This is the subtotal minus the coin total after ValueUtils.intOrZero: a subtotal of
            // 500 and a coin total of 200 give 300. The result is negative when the coin total is
            // larger.
            cartActions.customerCoins.value = theSubtotal - theTotal
            checkoutActions.checkoutStatusLive.value = AddToCartState2.AddToCartLoading
        }

        if (coinEnabledState.value) {
            val voucherInfo = superCartState.orderCalculate
            // toInt truncates the payment toward zero, so 1999.9 becomes 1999 before being passed
            // to the balance check.
            val totalPayment = voucherInfo?.totalPayment?.toInt()
            val safeTotal = ValueUtils.intOrZero(totalPayment)

            ScreenUtils.launchFlowCollection(
                scope = voucherActions.viewModelScope,
                flow = LinkedBalanceCheckJob(voucherActions, safeTotal, null)
            )
        }
    }
}
