package app.cart.presentation

import app.errors.getDisplayMessage
import logging.ErrorLogger
import util.ValueUtils
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.HandleCart

internal suspend fun SuperCartViewModel.`deleteSuperCart`(
    deleted: HandleCart.DeleteCart,
    updateLoyaltyInCart: Boolean,
    content: Content
) {
    val params = deleted.params

    val userCurrentSession = userSession.getCustomerInfo()
    ValueUtils.orDefault(userCurrentSession?.customerId)
    val deleteCart = cartRepository.removeCartSuperItem(params, true)
    deleteCart.onFailure {
        ErrorLogger.log(it)
        checkoutStatusLive.k(AddToCartState2.AddToCartError(it.getDisplayMessage()))
    }.onSuccess {
        checkoutStatusLive.k(
            AddToCartState2.AddToCartSuccess(
                cart = it,
                updateLoyaltyInCart = updateLoyaltyInCart,
                content = content
            )
        )
    }
    // Runs after both success and failure, so the cart is reloaded even when the delete fails.
    refreshCart()
}
