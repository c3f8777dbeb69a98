/*
 * Converts a variant quantity change into a cart update. It sets the view model's search keyword
 * and builds a ChangeCartParam and a ProductWeightDataModel using the passed quantity, not the
 * variant's own. It then calls onUpdate with both, isLoading's current value and the variant
 * mapped by ProductVariantMapper.toProductModel.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import alerts.ProductVariantUiModel
import app.home.viewmodel.HomeViewModel2
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.mapping.ProductVariantMapper

internal class ProductWeightUpdater(
    private val viewModel: HomeViewModel2,
    private val onUpdate: Function4<ChangeCartParam, ProductWeightDataModel, Boolean, app.customer.address.ProductDataUiModel, Unit>,
    private val isLoading: MutableState<Boolean>
) : Function3<ProductVariantUiModel, Int, Boolean, Unit> {
    override fun invoke(uiModel: ProductVariantUiModel, quantity: Int, flag: Boolean) {
        viewModel.searchKeyword.value = "productVariant"
        val changeCartParam = ChangeCartParam(
            productId = uiModel.productId,
            productQuantity = quantity,
            source = "productVariant"
        )
        // Volume and weight still come from the variant, so only the quantity differs from the
        // variant's stored data.
        val productWeight = ProductWeightDataModel(
            productId = uiModel.productId,
            productQuantity = quantity,
            productVolume = uiModel.productVolume,
            productWeight = uiModel.productWeight
        )
        onUpdate(changeCartParam, productWeight, isLoading.value, ProductVariantMapper.toProductModel(uiModel))
    }
}
