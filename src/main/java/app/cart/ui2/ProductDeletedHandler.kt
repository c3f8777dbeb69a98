/*
 * Updates the cart after a product deletion finishes. A Done state sets deletedState, shows the
 * deleted-product message and tracks delivery option visibility. It then marks the promo state
 * loaded without error, refetches the PWP list for the delivery address and refreshes loyalty
 * prices from the cart detail. The loyalty lists are read from cartItemsState at that moment, so
 * it must already hold the current cart detail.
 */
package app.cart.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import cart.CartViewModel
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.PromoViewModel
import app.cart.presentation.PwpViewModel
import app.cart.presentation.ScreenState
import app.cart.presentation.SnackbarViewModel
import app.cart.presentation.DeliveryViewModel
import com.fendavel.shop.R
import tracking.AnalyticsTracker
import util.ValueUtils

class ProductDeletedHandler(
    private val context: Context,
    private val snackbarActions: SnackbarViewModel,
    private val productRepository: AnalyticsTracker,
    private val cartItemsActions: DeliveryViewModel,
    private val cartRefreshActions: PromoViewModel,
    private val cartUpdateActions: PwpViewModel,
    private val cartRepository: CartViewModel,
    private val cartViewActions: LoyaltyCartViewModel,
    private val deletedState: MutableState<Boolean>,
    private val cartItemsState: MutableState<CartUIModel>,
) : (ScreenState) -> Unit {

    override fun invoke(screenState: ScreenState) {
        if (screenState is ScreenState.Done) {
            deletedState.value = true
            val deletedMessage = context.getString(R.string.product_deleted)
            snackbarActions.showMessage(deletedMessage)
            productRepository.trackDeliveryOption(
                areOptionsVisible = cartItemsActions.isPreferenceEnabled
            )
            // This marks the promo view model as not loading, error-free and available, whatever
            // state it was in before.
            cartRefreshActions.updateState(
                isLoading = false,
                hasError = false,
                isAvailable = true
            )
            val addressId = ValueUtils.intOrZero(cartRepository.deliveryAddressId)
            cartUpdateActions.fetchPwpList(
                addressId = addressId
            )

            // Update loyalty state
            cartViewActions.updateRequestLoyalty(true)
            // Null loyalty lists become empty lists. Both lists are read from the same cart detail
            // state.
            val mainLoyalty = getCartDetailState(cartItemsState).loyaltyCart ?: emptyList()
            val specialLoyalty = getCartDetailState(cartItemsState).loyaltyCartSpecial ?: emptyList()

            // This follows updateRequestLoyalty(true), and shouldRefresh is passed as false for
            // this price update.
            cartViewActions.updateSpecialPrices(
                loyaltyCart = mainLoyalty,
                loyaltyCartSpecial = specialLoyalty,
                shouldRefresh = false
            )
        } else {
            // Every state other than Done resets deletedState to false and skips all other work.
            deletedState.value = false
        }
    }
}
