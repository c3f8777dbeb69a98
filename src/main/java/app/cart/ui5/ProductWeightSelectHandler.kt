/*
 * Forwards a weight selection to onCartUpdate, with the product detail result converted through
 * toProductDetail as the third argument.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.ProductDataUiModel
import app.routing.ScreenUtils.Companion.toProductDetail
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel

class ProductWeightSelectHandler(
    private val onCartUpdate: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    private val productDetailResult: State<ProductDataModel?>
) : Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(param: ChangeCartParam, weight: ProductWeightDataModel) {
        // productDetailResult is read when the handler runs, not when it is built, and a null
        // value falls back to a default ProductDataUiModel rather than skipping the call.
        onCartUpdate(
            param,
            weight,
            (
                    productDetailResult.value?.let { productDataModel ->
                        toProductDetail(productDataModel)
                    } ?: ProductDataUiModel()
                    )
        )
    }
}
