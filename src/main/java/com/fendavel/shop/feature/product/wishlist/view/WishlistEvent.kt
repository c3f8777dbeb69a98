package com.fendavel.shop.feature.product.wishlist.view

import com.fendavel.shop.data.cart.model.CartV1ItemDataModel

/**
 * The events the wishlist screen can raise. RemoveItem carries the cart item it targets.
 */
sealed class WishlistEvent {
    class RemoveItem(val item: CartV1ItemDataModel) : WishlistEvent()
    object Refresh : WishlistEvent()
    object Retry : WishlistEvent()
    class Back : WishlistEvent()
}
