/*
 * Fetches the customer's coins and posts either Success with the coin value or Fail with the
 * error's message to the cart screen state.
 */
package app.cart.presentation

import cart.CartViewModel
import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse

private suspend fun CartViewModel.perform() {
    val result = loyaltyRepository.fetchCustomerCoins()
    val error = result.exceptionOrNull()
    if (error == null) {
        val response = result.getOrNull() as CustomerCoinResponse
        _screenState.value = CoinRedeemResult.Success(response.data.coin)
    } else {
        _screenState.value = CoinRedeemResult.Fail(error.message.toString())
    }
}
