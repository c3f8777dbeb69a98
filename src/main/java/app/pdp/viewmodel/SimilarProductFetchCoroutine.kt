/*
 * Fetches page 0 of up to 20 similar products, excluding the current id. It maps them to UI models
 * and publishes Success to the variant bottom-sheet state, or Empty on failure.
 */
package app.pdp.viewmodel

import app.state4.ProductsResult
import mapper.toUiModel

class SimilarProductFetchCoroutine(
    private val viewModel: ProductDetailPageViewModel,
    private val productId: Int,
    private val currentProductId: String
) {
    suspend operator fun invoke() {
        // After the fetch, only leading items whose productId equals currentProductId are dropped.
        // currentProductId is parsed with toInt for each item compared.
        viewModel.productRepository.getSimilarProducts(
            productId= productId,
            addressID = viewModel.getAddressId(),
            page = 0,
            size = 20,
            excludeIds = currentProductId,
            addressIdOrNull = viewModel.getAddressIdOrNull()
        ).fold(
            onSuccess = { list->
                val filterList = list.dropWhile { it.productId==currentProductId.toInt() }
                val mappedProduct = filterList.map { it.toUiModel() }
                viewModel._bottomSheetVariantState.value= ProductsResult.Success(mappedProduct)
            },
            onFailure = {
                it.message
                viewModel._bottomSheetVariantState.value = ProductsResult.Empty()
            }
        )
    }
}
