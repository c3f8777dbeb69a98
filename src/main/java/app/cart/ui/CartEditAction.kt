/*
 * Turns a variant quantity change into one cart-update event, which it sends through the injected
 * callback. The invoke method builds a change parameter and a weight model from the same product
 * and quantity. It then bundles them with the order setting, cart-mode flag and source label.
 * These three values are read from Compose state on each call, so events carry the latest values
 * rather than those present at construction.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import alerts.ProductVariantUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import app.discount3.toProductUiModel

class CartEditAction(
    private val onEditCart: (SearchEvent) -> Unit,
    private val orderSetting: State<OrderSettingDataModel>,
    private val inCartMode: MutableState<Boolean>,
    private val sourceLabel: MutableState<String>
) : (ProductVariantUiModel, Int, Boolean) -> Unit {
    override fun invoke(product: ProductVariantUiModel, quantity: Int, isIncrement: Boolean) {
        // bottomSheetCurrentPage is always set to "productVariant" for every change sent from this
        // action.
        val changeCartParam = ChangeCartParam(
            productId = product.productId,
            productQuantity = quantity,
            isSuper = product.isLocationTypeAllowed(),
            bottomSheetCurrentPage = "productVariant"
        )
        val productWeightDataModel = ProductWeightDataModel(
            productId = product.productId,
            productQuantity = quantity,
            productVolume = product.productVolume,
            productWeight = product.productWeight
        )
        // Only a quantity of exactly zero picks "DELETE"; any other value picks "EDIT", so
        // quantity 0 gives DELETE and quantity 3 gives EDIT.
        onEditCart(
            SearchEvent.UpdateCartEventVariant(
                type = if (quantity == 0) "DELETE"
                else "EDIT",
                changeCartParam = changeCartParam,
                productUiModel = product.toProductUiModel(),
                productWeightDataModel = productWeightDataModel,
                orderSettings = orderSetting.value,
                isSuper = product.isLocationTypeAllowed(),
                isIncreaseQty = isIncrement,
                isRecommendation = inCartMode.value,
                recomTitle = sourceLabel.value,
                variantName = product.variantName
            )
        )
    }

}
