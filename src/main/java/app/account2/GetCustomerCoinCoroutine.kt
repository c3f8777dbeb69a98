/*
 * Fetches the customer's coins and publishes the coin value from the response's data as Success to
 * cartState, or Fail with getDisplayMessage text.
 */
package app.account2

import app.errors.getDisplayMessage
import app.state3.CoinResult

class GetCustomerCoinCoroutine(
    val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loyaltyRepository.fetchCustomerCoins().onSuccess {
            viewModel.cartState.value = CoinResult.Success(it.data.coin)
        }.onFailure {
            viewModel.cartState.value =
                CoinResult.Fail( it.getDisplayMessage())
        }
    }
}
