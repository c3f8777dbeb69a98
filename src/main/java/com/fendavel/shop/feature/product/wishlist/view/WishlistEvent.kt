package com.fendavel.shop.feature.product.wishlist.view

import com.fendavel.shop.data.cart.model.CartV1ItemDataModel

/**
 * The cart state behind the wishlist's bottom bar. Success carries the loaded cart.
 */
sealed class WishlistEvent {
    class Success(val cart: CartV1ItemDataModel) : WishlistEvent()
    object Dismiss : WishlistEvent()
    object Retry : WishlistEvent()
    class Error : WishlistEvent()
}
