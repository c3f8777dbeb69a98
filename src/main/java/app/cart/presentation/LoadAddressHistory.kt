package app.cart.presentation

class LoadAddressHistory(
    private val viewModel: CartStateViewModel
) {
     suspend fun load() {
        val result = viewModel.customerDataRepository.getCustomerAddresses()
        // On failure, publish Failed and return so the success branch never runs.
        result.exceptionOrNull()?.let {
            viewModel.mutableProducts.value = AddressLookupResult.Failed(it.message)
            return@load
        }
        // Only the first address is shown. A null or empty list leaves the current value
        // untouched.
        result.getOrNull()?.firstOrNull()?.let {
            viewModel.mutableProducts.value = AddressLookupResult.Success(it.toAddressUiModel())
        }
    }
}
