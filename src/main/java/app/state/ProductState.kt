package app.state

import com.fendavel.shop.data.product.model.ProductDataModel
import e5.r1_2
import mb0.g_2

sealed class ProductState {
    object Idle : ProductState()
    /**
     * Equality of Success depends on the equals of the wrapped products value.
     */
    data class Success(
        val products: g_2<r1_2<ProductDataModel>>,
    ) : ProductState()

    class Fail(val message:String) : ProductState()
}
