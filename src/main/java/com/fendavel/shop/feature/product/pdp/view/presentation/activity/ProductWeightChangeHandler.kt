/*
 * Routes a quantity change on a recommended product either to removal or to a quantity update on
 * the activity. Cart items and the price pair come from Compose state at call time, and the page
 * product's id is passed along on the update path.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.product.ui.ProductUiModel
import product.pdp.PdpUiModel

class ProductWeightChangeHandler(
    val activity: ProductDetailPageActivity,
    val productState: State<PdpUiModel>,
    val cartItems: State<List<CartDataModel>>,
    val priceState: State<Pair<Double, Long>>,
) : Function4<ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Unit> {

    override fun invoke(
        changeCartParam: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        productUiModel: ProductUiModel,
        isSuper: Boolean,
    ) {
        // A quantity of zero removes the item from the cart
        if (changeCartParam.productQuantity == 0) {
            // Removal uses the cart line id from the change parameter, and the last two arguments
            // are fixed at 0.
            activity.removeFromCart(
                changeCartParam.id,
                changeCartParam.productQuantity,
                productUiModel,
                cartItems.value,
                0,
                0,
            )
        } else {
            // Unlike removal, the update identifies the product by the weight model's productId
            // rather than by the change parameter's id. The copied weight model keeps only the
            // four dimensions. isSuper is passed through unchanged, and the flag after it is fixed
            // at true.
            activity.updateRecommendationQuantity(
                productWeightDataModel.productId,
                changeCartParam.productQuantity,
                ProductWeightDataModel(
                    productWeight = productWeightDataModel.productWeight,
                    productLength = productWeightDataModel.productLength,
                    productWidth = productWeightDataModel.productWidth,
                    productHeight = productWeightDataModel.productHeight,
                ),
                productUiModel,
                cartItems.value,
                priceState.value,
                isSuper,
                true,
                productState.value.id,
            )
        }
    }
}
