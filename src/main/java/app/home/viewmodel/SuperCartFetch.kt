package app.home.viewmodel

import logging.ErrorLogger
import com.fendavel.shop.data.cart.model.CartType

suspend fun CustomerHomeContainerViewModel.fetchSuperCartUtils() {
    cartRepository.getCartV1(listOf(CartType.SUPER.name), null, null, null, null).onSuccess { carts ->
        carts.find { cart -> cart.cartType == CartType.SUPER.name }?.let { cart ->
            // Item count of the super cart is the sum of all its product lists
            val cartCount: Int = cart.cartItems.size +
                cart.pwpItems.size +
                cart.loyaltyItems.size +
                cart.loyaltySpecialItems.size +
                cart.notProcessedCartItems.size +
                cart.notProcessedPwpItems.size +
                cart.notProcessedLoyaltyItems.size
            // The count covers the items that cannot be processed as well as the active ones.
            // With no SUPER cart, or on failure, the earlier value stays.
            pageCountLiveData.value = cartCount
        }
    }.onFailure { exception ->
        ErrorLogger.logException(exception)
    }
}
