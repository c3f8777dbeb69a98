package alerts

/**
 * Only Success carries data, and the other states are singletons.
 */
sealed class ProductsState {
    object Loading : ProductsState()
    data class Success(val products: mb0.g_2<e5.r1_2<ProductVariantUiModel>>) : ProductsState()
    object Failure : ProductsState()
    object Idle : ProductsState()
}
