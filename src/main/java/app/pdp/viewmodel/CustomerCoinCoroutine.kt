/*
 * Loads customer coins into the view model's coin state; a failed fetch changes nothing.
 */
package app.pdp.viewmodel

class CustomerCoinCoroutine( private val viewModel: ProductDetailPageViewModel ) {
    suspend operator fun invoke() {
        viewModel.loyaltyRepository.fetchCustomerCoins().onSuccess {
            viewModel._coinData.value = it.data
        }
    }

}
