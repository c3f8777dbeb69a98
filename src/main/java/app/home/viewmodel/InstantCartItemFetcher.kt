/*
 * Loads the instant cart and publishes its total item count to pageCountLiveData, logging any
 * failure without touching the count.
 */
package app.home.viewmodel

import com.fendavel.shop.data.cart.model.CartType
import logging.ErrorLogger

class InstantCartItemFetcher(private val viewModel: HomeScreenViewModel) {
    suspend fun fetchCartUtils() {
        viewModel.cartRepository.getCarts(listOf(CartType.INSTANT.name), true, false)
            .onSuccess {
                val cartModel = it.firstOrNull { it.getCartType() == CartType.INSTANT.name }
                if (cartModel != null) {
                    // Sums five item lists; for example 2 cart, 1 loyalty, 0 special, 1
                    // not-processed and 0 not-processed loyalty items give 4.
                    val total = cartModel.getCartItems().size + cartModel.getLoyaltyItems().size + cartModel.getLoyaltySpecialItems().size + cartModel.getNotProcessedCartItems().size + cartModel.getNotProcessedLoyaltyItems().size
                    viewModel.pageCountLiveData.setValue(total)
                }
            }.onFailure { ErrorLogger.logError(it) }
    }
}
