package app.pdp.viewmodel

class ModifierFetchCoroutine(
    private val viewModel: ProductDetailPageViewModel,
    private val productId: Int
) {
    /**
     * On failure the cart flag is left unchanged. It becomes true only when modifiers is not
     * empty.
     */
    suspend operator fun invoke() {
        // Flags whether the product has any modifier stock data
        viewModel.cartRepository.getModifierStock( productId )
            .onSuccess { result ->
                viewModel.isCartEnabled.value = result.modifiers.isNotEmpty()
            }
    }
}
