/*
 * Fetches a product's variants as paged data and publishes them to the product grid state,
 * wrapping the paged flow so each page is mapped to UI models.
 */
package app.search

import alerts.ProductsState
import com.fendavel.shop.feature.search.view.presentation.SearchProductViewModel

/**
 * A failed fetch sets the grid to Failure.
 */
suspend fun SearchProductViewModel.getVariantBottomSheetData(
    productId: Int,
    isOneProduct: Boolean,
    searchQuery: String,
    limit: Int
) {
    // The search query is sent only for a single-product lookup; otherwise null is passed.
    val result =
        productRepository.getProductBySku(productId, if (isOneProduct) searchQuery else null,
            limit
        )
    result.onFailure {
        productGridState.value = ProductsState.Failure
    }.onSuccess {
        productGridState.value = ProductsState.Success(VariantFlow(it))
    }
}
