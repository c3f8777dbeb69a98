package app.search

import alerts.ProductsState
import com.fendavel.shop.feature.search.view.presentation.SearchProductViewModel

/**
 * A failed fetch puts the grid back to Loading rather than an error state.
 */
suspend fun SearchProductViewModel.getVariantBottomSheetData(
    productId: Int,
    isOneProduct: Boolean,
    searchQuery: String,
    limit: Int
) {
    // The search query is sent only when isOneProduct is true. Otherwise null is passed.
    val result =
        productRepository.getProductBySku(productId, if (isOneProduct) searchQuery else null,
            limit
        )
    result.onFailure {
        productGridState.value = ProductsState.Loading
    }.onSuccess {
        productGridState.value = ProductsState.Success(VariantFlow(it))
    }
}
