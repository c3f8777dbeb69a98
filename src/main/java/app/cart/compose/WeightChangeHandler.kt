/*
 * Wraps a weight-change callback so that every change is first reported to analytics and then
 * forwarded with all four arguments unchanged. Unlike the cart handler, it keeps no record of
 * earlier products, so repeated changes are tracked each time.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import app.analytics3.ProductCardAnalytics
import app.dlp.ui.ComponentUiModel
import app.dlp.ui.DynamicChannelDataModel2
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class WeightChangeHandler(
    private val cartUpdater: ProductCardAnalytics,
    private val stateHolder: ComponentUiModel,
    private val onWeightChanged: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit,
    private val quantityState: MutableState<Int>
) : Function4<ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Unit> {

    override fun invoke(
        changeCartParam: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        productUiModel: ProductUiModel,
        p4: Boolean
    ) {
        val qty = productWeightDataModel.productQuantity
        // Only a quantity of exactly 0 is reported as a removal. Any other value, including null,
        // is reported as an add, with remainingQty set to the quantity, or to 0 when it is null.
        // For example, 3 gives an add with remainingQty 3, and null gives an add with remainingQty
        // 0.
        if (qty == null || qty != 0) {
            cartUpdater.trackAddToCart(
                productUiModel.copy(
                    remainingQty = qty ?: 0,
                ),
                (stateHolder.data as DynamicChannelDataModel2).dynamicChannelTitle,
                quantityState.value.toString(),
                true
            )
        } else {
            cartUpdater.trackRemoveFromCart(
                productUiModel, quantityState.value.toString(),
                true
            )
        }

        // Forwarding happens after whichever tracking branch ran, including the flag passed as p4.
        onWeightChanged(
            changeCartParam, productWeightDataModel, productUiModel, p4
        )
    }
}
