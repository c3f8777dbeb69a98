/*
 * Fetches the customer's coin balance and writes a CoinState into _variantSelection; on failure
 * the throwable's message is stored, becoming "null" when it has none.
 */
package app.home.viewmodel

import app.state.CoinState
import kotlinx.coroutines.CoroutineScope

internal class HomeFetchCustomerCoinCoroutine(private val homeViewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        homeViewModel.loyaltyRepository.fetchCustomerCoins()
            .onSuccess { customer ->
                homeViewModel._variantSelection.value = CoinState.Success(customer.data.coin)
            }.onFailure {
                homeViewModel._variantSelection.value = CoinState.Fail(it.message.toString())
            }
    }
}
