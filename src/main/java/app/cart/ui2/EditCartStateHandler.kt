/*
 * Reacts to add-to-cart results on the edit-cart screen. It updates the loading flag and refreshes
 * loyalty special prices from the current cart, and on success it also refetches the PWP list.
 * Not-allowed and error results clear the loading flag, success sets it, and any other state
 * reaches the else branch.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import app.cart.presentation.AddToCartState2
import cart.CartViewModel
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.PwpViewModel
import util.ValueUtils

class EditCartStateHandler(
    private val cartController: LoyaltyCartViewModel,
    private val cartStateUpdater: PwpViewModel,
    private val cartEditor: CartViewModel,
    private val loadingState: MutableState<Boolean>,
    private val cartState: MutableState<CartUIModel>,
    private val errorMessage: MutableState<String>
) : (AddToCartState2) -> Unit {

    override fun invoke(state: AddToCartState2) {
        when (state) {
            is AddToCartState2.AddToCartNotAllowed,
            is AddToCartState2.AddToCartError -> {
                // Not-allowed and error both clear loading and recompute special prices from the
                // current cart.
                loadingState.value = false
                cartController.updateRequestLoyalty(true)
                val loyalty = getCartDetailState(cartState).loyaltyCart.orEmpty()
                val specialLoyalty = getCartDetailState(cartState).loyaltyCartSpecial.orEmpty()
                cartController.updateSpecialPrices(loyalty, specialLoyalty, false)

                // Only the error case writes errorMessage, and a null message is stored as an
                // empty string. A not-allowed result leaves the previous message in place.
                if (state is AddToCartState2.AddToCartError) {
                    val message = state.message
                    errorMessage.value = message ?: ""
                }
            }

            is AddToCartState2.AddToCartSuccess -> {
                loadingState.value = true
                cartController.updateRequestLoyalty(true)
                val loyalty = getCartDetailState(cartState).loyaltyCart.orEmpty()
                val specialLoyalty = getCartDetailState(cartState).loyaltyCartSpecial.orEmpty()
                cartController.updateSpecialPrices(loyalty, specialLoyalty, false)

                // The PWP list is refetched for the delivery address id, converted to Int by
                // ValueUtils.
                cartStateUpdater.fetchPwpList(ValueUtils.toIntValue(cartEditor.deliveryAddressId))
                // The modifier sheet opens only when the state asks for a sheet and its
                // add-to-cart type is exactly modifier; any other type opens nothing.
                if (state.showSheet && state.atcData.type == "modifier") {
                    cartEditor.openModifierSheet(state.content)
                }
            }

            else -> ue0.a_2.a.a("The edit cart state is loading or idle")
        }
    }
}
