/*
 * Outcome of a product list load: idle, failed with its error, or loaded with products.
 */
package app.cart.presentation

import com.fendavel.shop.data.product.model.ProductDataModel

sealed class ProductListState {
    object Idle : ProductListState()
    data class Error(val error: Throwable) : ProductListState()
    data class Success(val data: List<ProductDataModel>) : ProductListState()
}
