/*
 * Builds a quick invoice for the favourite list and turns it into the bottom bar model plus a
 * wishlist event. On failure, only an Error event is set. FetchBottomBarTask wraps the call as a
 * suspend lambda over a CoroutineScope, and it ignores both the scope and the stored continuation.
 */
package com.fendavel.shop.feature.product.wishlist.view

import app.cart.CartLoader
import app.routing.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import util.formatPrice
import kotlin.coroutines.Continuation

internal suspend fun WishlistViewModel.fetchBottomBarInfo() {

    quickInvoiceUseCase.buildQuickInvoice("favorite").fold(
            onSuccess = {

                with(it.instantCart) {
                    // The bar is shown only when the cart total is above 0, but the subtitle and
                    // badge are still filled in when it is hidden.
                    val enabled = totalPrice > 0
                    bottomBarState.value = ScreenUtils.toVoucherUiModel(it.voucherGimmick).copy(
                        shouldShow = enabled,
                        subtotal = formatPrice(totalPrice),
                        totalDiscount = it.voucherGimmick.totalDiscount.orEmpty(),
                        badge = it.totalCartItem
                    )
                }
                wishlistEventState.value = when {
                    // Zero cart items gives Dismiss, whatever the total. Any other count gives
                    // Success carrying the instant cart.
                    it.totalCartItem == 0 -> WishlistEvent.Dismiss
                    else -> WishlistEvent.Success(it.instantCart)
                }
                CartLoader.loadCart()
            },
            onFailure = {
                // The message is read, but the error state does not carry it
                it.message
                wishlistEventState.value = WishlistEvent.Error()
            }
        )

}

/** Loads the bottom bar in the scope it is launched in. */
internal class FetchBottomBarTask(
    private val viewModel: WishlistViewModel,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchBottomBarInfo()
}
