package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.cart.model.ATCDataModel

sealed class AddToCartEvent {

    /** The text the page shows for this outcome: the error of a failed change, else nothing. */
    val message: String get() = (this as? ErrorEvent)?.errorMessage ?: ""

    /**
     * ResetEvent and CancelEvent are singletons, so they compare by identity.
     */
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
