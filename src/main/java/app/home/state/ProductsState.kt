package app.home.state

import com.fendavel.shop.data.product.model.ProductDataModel
import e5.r1_2
import mb0.g_2

/**
 * Only Success holds products. Idle and Error carry no payload.
 */
sealed class ProductsState {
    object Idle : ProductsState()
    data class Success(val products: g_2<r1_2<ProductDataModel>>) : ProductsState()
    object Error : ProductsState()
}
