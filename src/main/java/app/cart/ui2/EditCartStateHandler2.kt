/*
 * Returns a handler for add-to-cart results that keeps the loading flag, loyalty pricing and cart
 * in step with each result. Rejected, not-allowed and error results stop loading, request loyalty
 * again and reapply special prices from the current cart info. A success sets loading, applies the
 * same loyalty updates, restores the cart by the current cart count and may open the product
 * modifier. Loading and idle states only log a message.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import app.cart.presentation.AddToCartState2
import cart.CartViewModel
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.PwpViewModel
import app.cart.presentation.SuperCartViewModel
import util.orZero

fun EditCartStateHandler2(
    editCartViewModel: LoyaltyCartViewModel,
    addressViewModel: PwpViewModel,
    cartViewModel: SuperCartViewModel,
    paymentViewModel: CartViewModel,
    isLoadingState: MutableState<Boolean>,
    cartState: MutableState<CartUIModel>,
    errorMessageState: MutableState<String>,
) = { state: AddToCartState2 ->
    when (state) {
        is AddToCartState2.AddToCartRejected, is AddToCartState2.AddToCartNotAllowed, is AddToCartState2.AddToCartError -> {
            isLoadingState.value = false
            editCartViewModel.updateRequestLoyalty(true)
            val loyaltyCart = (cartState.getCartInfo()).loyaltyCart.orEmpty()
            val loyaltyCartSpecial = (cartState.getCartInfo()).loyaltyCartSpecial.orEmpty()
            editCartViewModel.updateSpecialPrices(loyaltyCart, loyaltyCartSpecial, true)
            if (state is AddToCartState2.AddToCartSuccess) {
                addressViewModel.callRestoreCart(cartViewModel.cartCount.value.orZero())
            } else if (state is AddToCartState2.AddToCartError) {
                // A null error message is stored as an empty string, so this state never holds
                // null.
                errorMessageState.value = state.message ?: ""
            }
        }

        is AddToCartState2.AddToCartSuccess -> {
            isLoadingState.value = true
            editCartViewModel.updateRequestLoyalty(true)
            val loyaltyCart = (cartState.getCartInfo()).loyaltyCart.orEmpty()
            val loyaltyCartSpecial = (cartState.getCartInfo()).loyaltyCartSpecial.orEmpty()
            editCartViewModel.updateSpecialPrices(loyaltyCart, loyaltyCartSpecial, true)
            addressViewModel.callRestoreCart(cartViewModel.cartCount.value.orZero())

            // The modifier opens only when the success asks for a sheet and its add-to-cart data
            // type is exactly "modifier".
            if (state.showSheet && state.atcData.getType() == "modifier") {
                paymentViewModel.openProductModifier(state.content)
            }
        }

        else -> {
            ue0.a_2.a.a("The edit cart state is loading or idle")
        }
    }
}
