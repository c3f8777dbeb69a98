package app.home.viewmodel

import logging.ErrorLogger
import com.fendavel.shop.data.cart.model.CartType

suspend fun CustomerHomeContainerViewModel.fetchSuperCartUtils() {
    cartRepository.fetchCartItems(
        cartTypeList = listOf(CartType.SUPER.name),
        useLoyaltyPoints = true,
        includePrescription = false,
    ).onSuccess { carts ->
        carts.find { cart -> cart.cartType == CartType.SUPER.name }?.let { cart ->
            // Item count of the super cart is the sum of all its product lists
            val cartCount: Int = cart.activeProducts.size +
                cart.inactiveProducts.size +
                cart.outOfStockProducts.size +
                cart.restrictedProducts.size +
                cart.unavailableProducts.size
            // The count covers inactive, out-of-stock, restricted and unavailable products as well
            // as active ones. With no SUPER cart, or on failure, the earlier value stays.
            pageCountLiveData.value = cartCount
        }
    }.onFailure { exception ->
        ErrorLogger.d(exception)
    }
}
