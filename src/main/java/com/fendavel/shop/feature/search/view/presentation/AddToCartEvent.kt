/*
 * Sealed add-to-cart outcomes: singleton reset and cancel, an error with its message, and a
 * success with cart data and an enabled flag.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.cart.model.ATCDataModel

sealed class AddToCartEvent {

    object ResetEvent : AddToCartEvent()

    object CancelEvent : AddToCartEvent()

    class ErrorEvent(
        val errorMessage: String
    ): AddToCartEvent()

    class AddedEvent(
        val atcDataModel: ATCDataModel,
        val isEnabled: Boolean
    ): AddToCartEvent()
}
