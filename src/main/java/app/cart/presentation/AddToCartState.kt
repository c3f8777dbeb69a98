/*
 * Add-to-cart states: success, carrying the result data and a notify flag, or idle.
 */
package app.cart.presentation

import com.fendavel.shop.data.cart.model.ATCDataModel

sealed class AddToCartState {

    class AddToCartSuccess(val atcDataModel: ATCDataModel, val shouldNotify: Boolean) :
        AddToCartState()

    class AddToCartIdle : AddToCartState()
}
