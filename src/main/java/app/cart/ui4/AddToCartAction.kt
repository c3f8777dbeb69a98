/*
 * Turns a chosen product variant into an "ADD" cart request on ProductCategoryViewModel. It builds
 * a ChangeCartParam tagged with source "productVariant" and a ProductWeightDataModel from the same
 * id and quantity. It then routes both to updateSuperCartDefault or to updateCartDefault,
 * depending on the variant's isLocationTypeAllowed(). isVariantSelected is read from the State at
 * invoke time, so it reflects the load state when the tap happens, not when the action was built.
 */
package app.cart.ui4

import alerts.ProductVariantUiModel
import androidx.compose.runtime.State
import app.productcategory.async.ProductCategoryViewModel
import app.productcategory.async.ProductsLoadState
import app.util.ResultUtils
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class AddToCartAction(
    private val viewModel: ProductCategoryViewModel,
    private val selectedVariant: State<ProductsLoadState>
) : Function1<ProductVariantUiModel, kotlin.Unit> {
    override fun invoke(it: ProductVariantUiModel) {
        // The quantity comes from the variant itself, whereas the edit action takes an explicit
        // quantity from its caller.
        val changeCartParam = ChangeCartParam(
            productId = it.productId,
            productQuantity = it.productQuantity,
            source = "productVariant"
        )
        val productWeightDataModel = ProductWeightDataModel(
            productId = it.productId,
            productQuantity = it.productQuantity,
            volume = it.productVolume,
            weight = it.productWeight
        )
        if (it.isLocationTypeAllowed()) {
            viewModel.updateSuperCartDefault(
                action = "ADD",
                changeCartParam = changeCartParam,
                productWeightDataModel = productWeightDataModel,
                productUiModel = ResultUtils.toProductUiModel(
                    productVariantUiModel = it
                ),
                isVariantSelected = this.selectedVariant.value is ProductsLoadState.ProductsLoadSuccess
            )
        } else {
            this.viewModel.updateCartDefault(
                action = "ADD",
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
