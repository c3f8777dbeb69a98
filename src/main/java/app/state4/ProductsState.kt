package app.state4

import com.fendavel.shop.data.product.model.ProductDataModel
import e5.r1_2
import mb0.g_2

sealed class ProductsState {
    object Loading : ProductsState()
    /**
     * Success is a data class; Error carries only a message string.
     */
    data class Success(val products: g_2<r1_2<ProductDataModel?>>) : ProductsState()
    class Error(val message: String) : ProductsState()
}
