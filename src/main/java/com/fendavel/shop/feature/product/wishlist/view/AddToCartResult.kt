/*
 * Models the add-to-cart outcome as loading, idle, added or error, and an error carries a display
 * message.
 */
package com.fendavel.shop.feature.product.wishlist.view

import com.fendavel.shop.data.cart.model.ATCDataModel

sealed class AddToCartResult {
    object Loading : AddToCartResult()
    object Idle : AddToCartResult()
    class Added(atcDataModel: ATCDataModel) : AddToCartResult()
    class Error(val message: String) : AddToCartResult()
}
