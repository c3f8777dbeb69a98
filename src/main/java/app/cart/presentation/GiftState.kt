/*
 * Gift outcomes: None is a class, so its instances compare by identity, unlike the singleton
 * Unavailable.
 */
package app.cart.presentation

import com.fendavel.shop.data.cart.model.CustomerGiftModel

sealed class GiftState {
    data class Success(val customerGiftModel: CustomerGiftModel) :
        GiftState()

    class None : GiftState()
    object Unavailable : GiftState()
}
