/*
 * Lays out the wishlist screen as a Scaffold whose top bar, bottom bar and body come from their
 * own content objects, all sharing the state objects passed in. After the layout, it reacts to two
 * results. An edit-cart error turns on isSubmitting and shows an overlay message, and a successful
 * cart event copies its items into cartItems. The body reads isSubmitting as isBusy, so both
 * changes reach the list on a later composition.
 */
package com.fendavel.shop.feature.product.wishlist.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.customer.address.VoucherGimmickUiModel
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import app.message.MessageOverlay

internal class WishlistScreenLambda(
    private val activity: WishlistActivity,
    private val onScrollHeightChange: (Dp) -> Unit,
    private val bottomBarInfo: State<VoucherGimmickUiModel>,
    private val wishlistState: State<WishlistUiState>,
    private val favoriteIds: MutableState<MutableSet<Int>>,
    private val cartItems: MutableState<MutableList<CartV1ItemDataModel.CartItem>>,
    private val isSubmitting: MutableState<Boolean>,
    private val editCartState: State<AddToCartResult>,
    private val cartState: State<WishlistEvent>,
    private val cartCount: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = { EmptyWishlistContent(activity = activity)() },
            bottomBar = {
                WishlistItemsContent(
                    onScrollHeightChange = onScrollHeightChange,
                    bottomBarInfo = bottomBarInfo,
                    activity = activity
                )()
            },
            content = { paddingValues ->
                WishlistContentLambda(
                    wishlistState = wishlistState,
                    favoriteIds = favoriteIds,
                    activity = activity,
                    cartItems = cartItems,
                    isBusy = isSubmitting
                )(paddingValues)
            }
        )

        // An edit failure sets isSubmitting, which the content receives as isBusy. An overlay
        // shows its message, lifted 32dp from the bottom.
        if (editCartState.value is AddToCartResult.Error) {
            // This writes state during composition. While the error stays in place, each
            // composition writes true again and calls showMessage again.
            isSubmitting.value = true
            (editCartState.value as AddToCartResult.Error).message.let {
                MessageOverlay.showMessage(it, padding = PaddingValues(bottom = 32.dp))
            }
        }
        // Each successful cart load replaces cartItems with its items once. cartCount then
        // becomes the resulting list size.
        if (cartState.value is WishlistEvent.Success) {
            // Keying on the event runs the copy once per distinct Success value, not on every
            // recomposition. The safe cast inside handles the event having changed before the
            // effect starts.
            LaunchedEffect(cartState.value) {
                (cartState.value as? WishlistEvent.Success)?.cart?.cartItems?.let { cartItems.value = it.toMutableList() }
                // For example, a Success holding 3 items gives cartCount 3. Null cart items keep
                // the old list, and the count takes its current size.
                cartCount.value = cartItems.value.size
            }
        }
    }
}
