/*
 * Adapts a weight change to onProductWeightChange, attaching the current product converted by
 * toProductDetail as a third argument.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.ProductDataUiModel
import app.routing.ScreenUtils.Companion.toProductDetail
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel

class ProductWeightChangeHandler(
    private val onProductWeightChange: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    private val currentProduct: State<ProductDataModel?>
) : Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(param: ChangeCartParam, weight: ProductWeightDataModel) {
        // The state is read at each call, and with no product loaded a default ProductDataUiModel
        // is passed instead, so the callback always gets a non-null value.
        val currentProduct1 = currentProduct.value
        onProductWeightChange(
            param,
            weight,
            (currentProduct1?.let { toProductDetail(it) } ?: ProductDataUiModel())
        )
    }
}
