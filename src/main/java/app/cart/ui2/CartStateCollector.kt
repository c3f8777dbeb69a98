/*
 * Collects a flow of page numbers and mirrors each one into shared Compose state, doing further
 * work only when the page differs from the one kept in previousPage. On a change it disables the
 * summary preference and clears updateFlag. It then refreshes the item list, the coin total and
 * the loyalty special prices, using checkout data on page 1 and address data on any other page.
 * invoke stays suspended for as long as the flow keeps emitting, so it must run in a coroutine
 * that outlives the screen's page changes.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import cart.CartViewModel
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.PwpViewModel
import app.cart.presentation.SuperCartViewModel
import util.ValueUtils
import app.util.SdkUtils

class CartStateCollector(
    private val cartViewModel: xu.h,
    private val cartSummary: CartViewModel,
    private val cartItems: PwpViewModel,
    private val checkoutState: SuperCartViewModel,
    private val loyaltyCartViewModel: LoyaltyCartViewModel,
    private val pageIndex: MutableState<Int>,
    private val isFirstPage: MutableState<Boolean>,
    private val previousPage: MutableState<Int>,
    private val isPageChanged: MutableState<Boolean>,
    private val updateFlag: MutableState<Boolean>,
    private val cartInfoState: MutableState<CartUIModel>,
    private val cartCountState: MutableState<Int>,
    private val cartDetailState: MutableState<CartUIModel>
) {
    suspend operator fun invoke() {
        val currentPageFlow = SdkUtils.createFlowOf { cartViewModel.k() }
        // previousPage outlives each emission, so repeated pages are ignored: with previousPage at
        // 0, emissions 1, 1, 2 trigger a refresh for the first 1 and for the 2 only.
        currentPageFlow.collect { newPage ->
            pageIndex.value = newPage
            isFirstPage.value = newPage == 1
            if (newPage != previousPage.value) {
                previousPage.value = newPage
                isPageChanged.value = true
                cartSummary.preference.setEnabled(false)
                updateFlag.value = false
                // Page 1 takes its coin total from cartInfoState, while other pages take it from
                // cartDetailState; both branches pass the detail state's loyalty lists, with null
                // lists sent as empty.
                if (isFirstPage.value) {
                    cartItems.refreshFromCheckout(ValueUtils.orZero(checkoutState.cartCount.value))
                    cartCountState.value = getCartInfo(cartInfoState).totalPriceAstroCoin
                    loyaltyCartViewModel.updateSpecialPrices(
                        getCartDetailState(cartDetailState).loyaltyCart ?: emptyList(),
                        getCartDetailState(cartDetailState).loyaltyCartSpecial ?: emptyList(),
                        isFirstPage.value
                    )
                    loyaltyCartViewModel.updateRequestLoyalty(true)
                } else {
                    cartItems.refreshFromAddress(ValueUtils.orZero(cartSummary.deliveryAddressId))
                    cartCountState.value = getCartDetailState(cartDetailState).totalPriceAstroCoin
                    loyaltyCartViewModel.updateSpecialPrices(
                        getCartDetailState(cartDetailState).loyaltyCart ?: emptyList(),
                        getCartDetailState(cartDetailState).loyaltyCartSpecial ?: emptyList(),
                        isFirstPage.value
                    )
                    loyaltyCartViewModel.updateRequestLoyalty(true)
                }
            }
        }
    }
}
