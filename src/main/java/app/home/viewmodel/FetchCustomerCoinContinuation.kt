/*
 * Fetches the customer's coin balance from the loyalty repository and writes CoinState.Success
 * with the coin value, or CoinState.Fail with the error message, into mutableCartState.
 */
package app.home.viewmodel

import app.state.CoinState

class FetchCustomerCoinContinuation(
    private val viewModel: GlobalHomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.loyaltyRepository.fetchCustomerCoins().also {
            // Calling toString() on a null message gives the text "null", not an empty string.
            it.fold(
                onSuccess = { cart ->
                    viewModel.mutableCartState.value = CoinState.Success(cart.data.coin)
                },
                onFailure = { th ->
                    viewModel.mutableCartState.value = CoinState.Fail(th.message.toString())
                }

            )
        }
    }
}
