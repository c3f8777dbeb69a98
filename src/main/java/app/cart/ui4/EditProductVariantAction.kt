/*
 * Sends an "EDIT" cart request for a product variant with a caller-supplied quantity. Both
 * ChangeCartParam and ProductWeightDataModel take that quantity rather than the variant's own
 * productQuantity, while volume and weight still come from the variant. The request goes to
 * updateSuperCartDefault when isLocationTypeAllowed() is true and to updateCartDefault otherwise.
 * isVariantSelected is read from the State at invoke time.
 */
package app.cart.ui4

import alerts.ProductVariantUiModel
import androidx.compose.runtime.State
import app.productcategory.async.ProductCategoryViewModel
import app.productcategory.async.ProductsLoadState
import app.util.ResultUtils
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class EditProductVariantAction(
    private val viewModel: ProductCategoryViewModel,
    private val selectedVariant: State<ProductsLoadState>
) : Function3<ProductVariantUiModel, Int, Boolean, kotlin.Unit> {
    override fun invoke(it: ProductVariantUiModel, quantity: Int, isProductBfcs: Boolean) {
        // Example: a variant holding quantity 1 and invoked with quantity 3 sends 3 in both the
        // param and the weight model.
        val changeCartParam = ChangeCartParam(
            productId = it.productId,
            productQuantity = quantity,
            source = "productVariant"
        )
        val productWeightDataModel = ProductWeightDataModel(
            productId = it.productId,
            productQuantity = quantity,
            volume = it.productVolume,
            weight = it.productWeight
        )
        // Both branches send the same arguments; only the target method differs.
        if (it.isLocationTypeAllowed()) {
            this.viewModel.updateSuperCartDefault(
                action = "EDIT",
                changeCartParam = changeCartParam,
                productWeightDataModel = productWeightDataModel,
                productUiModel = ResultUtils.toProductUiModel(
                    productVariantUiModel = it
                ),
                isVariantSelected = this.selectedVariant.value is ProductsLoadState.ProductsLoadSuccess
            )
        } else {
            this.viewModel.updateCartDefault(
                action = "EDIT",
                changeCartParam = changeCartParam,
                productWeightDataModel = productWeightDataModel,
                productUiModel = ResultUtils.toProductUiModel(
                    productVariantUiModel = it
                ),
                isVariantSelected = this.selectedVariant.value is ProductsLoadState.ProductsLoadSuccess
            )
        }
    }
}
