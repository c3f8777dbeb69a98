package com.fendavel.shop.feature.product.wishlist.view

import app.cart.CartLoader
import util.formatPrice
import mappers.toVoucherGimmickUiModel

internal suspend fun WishlistViewModel.fetchBottomBarInfo() {

    quickInvoiceUseCase.buildQuickInvoice("favorite").fold(
            onSuccess = {

                with(it.cart) {
                    // The call to action is enabled only when the cart total is above zero.
                    val enabled = totalPrice > 0
                    voucherGimmick.value = toVoucherGimmickUiModel(it.voucherGimmickContent).copy(
                        enableCTA = enabled,
                        totalPrice = formatPrice(totalPrice),
                        totalDiscount = it.voucherGimmickContent.totalDiscount.orEmpty(),
                        totalCart = it.totalCart
                    )
                }
                bottomBarState.value = when {
                    // A cart with zero items dismisses the bottom bar; otherwise the bar carries
                    // the cart. The shared cart is reloaded in both cases.
                    it.totalCart == 0 -> BottomBarState.Dismiss
                    else -> BottomBarState.Success(it.cart)
                }
                CartLoader.loadCart()
            },
            onFailure = {
                // The message is read, but the error state does not carry it
                it.message
                bottomBarState.value = BottomBarState.Error()
            }
        )

}
