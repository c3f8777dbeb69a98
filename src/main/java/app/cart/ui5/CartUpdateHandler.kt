/*
 * Turns a chosen product variant into a cart change. It sets the view model's search keyword, then
 * builds a ChangeCartParam and a ProductWeightDataModel from the variant's id, quantity, volume
 * and weight. Both go to onCartChanged along with the variant's isTwentyOne flag and the current
 * isChecked value.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import alerts.ProductVariantUiModel
import app.home.viewmodel.HomeViewModel2
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal class CartUpdateHandler(
    private val viewModel: HomeViewModel2,
    private val onCartChanged: Function4<Boolean, ChangeCartParam, ProductWeightDataModel, Boolean, Unit>,
    private val isChecked: MutableState<Boolean>
) : Function1<ProductVariantUiModel, Unit> {
    override fun invoke(it: ProductVariantUiModel) {
        viewModel.searchKeyword.value = "productVariant"
        val changeCartParam = ChangeCartParam(
            productId = it.productId,
            productQuantity = it.productQuantity,
            source = "productVariant"
        )
        val productWeight = ProductWeightDataModel(
            productId = it.productId,
            productQuantity = it.productQuantity,
            productVolume = it.productVolume,
            productWeight = it.productWeight
        )
        // isChecked is read when the handler is invoked, not when it is built, so the latest state
        // value is passed.
        onCartChanged(it.isTwentyOne, changeCartParam, productWeight, isChecked.value)
    }
}
