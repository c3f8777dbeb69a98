/*
 * States of one add-to-cart action: idle, loading, success carrying the cart data and a sheet
 * flag, error with a message, or not allowed.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.ATCDataModel

sealed class AddToCartState2 {
    object AddToCartIdle : AddToCartState2()
    object AddToCartLoading : AddToCartState2()
    class AddToCartSuccess(
        val atcData: ATCDataModel,
        val showSheet: Boolean,
        val content: Content = Content()
    ) : AddToCartState2()

    class AddToCartError(val message: String) : AddToCartState2()
    /**
     * Unlike AddToCartError, the message here is fixed inside the class, so every instance carries
     * the same text.
     */
    class AddToCartNotAllowed : AddToCartState2() {
        val message: String = "Keranjangmu keberatan, kamu tidak bisa menambah produk ini"
    }

}
