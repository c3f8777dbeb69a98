/*
 * Product list states: loading, idle, empty, or success with the products.
 */
package app.state2

import com.fendavel.shop.data.product.model.ProductDataModel

sealed class ProductListState {
    object LoadingState: ProductListState()
    object IdleState : ProductListState()
    object EmptyState: ProductListState()

    /**
     * Success can still hold an empty list, because EmptyState is a separate case.
     */
    data class Success(val data: List<ProductDataModel>) : ProductListState()
}
