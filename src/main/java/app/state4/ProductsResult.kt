/*
 * Product list result; Success is a data class, so two with equal product lists compare equal.
 */
package app.state4

import app.product.ui.ProductUiModel

sealed class ProductsResult {
    object Loading : ProductsResult()
    data class Success(val products: List<ProductUiModel>) : ProductsResult()
    class Empty : ProductsResult()
}
