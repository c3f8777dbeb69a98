/*
 * Forwards a quantity change from a product card to the activity's updateSelectedProductQuantity,
 * using the cart line id and new quantity from the change parameter. The current cart items, price
 * pair and page product's id come from Compose state at call time, and the flag argument is always
 * true.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.product.ui.ProductUiModel
import product.pdp.PdpUiModel

class ProductDetailQtyUpdateHandler(
    val activity: ProductDetailPageActivity,
    val productState: State<PdpUiModel>,
    val cartItems: State<List<CartDataModel>>,
    val priceState: State<Pair<Double, Long>>,
) : Function3<ChangeCartParam, ProductWeightDataModel, ProductUiModel, Unit> {

    override fun invoke(
        changeCartParam: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        productUiModel: ProductUiModel,
    ) {
        // A fresh weight model is built from only the weight, length, width and height of the
        // incoming one, so its productId is not carried over. costPrice is filled from the clicked
        // card's productStock.
        activity.updateSelectedProductQuantity(
            changeCartParam.id,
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
            true,
            productState.value.id,
            costPrice = productUiModel.productStock,
        )
    }
}
