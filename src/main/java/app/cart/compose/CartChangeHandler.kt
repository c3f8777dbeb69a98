/*
 * Wraps a cart-change callback so that the first change for each product id is reported through
 * trackAddToCart before the wrapped callback runs. The shared selectedIds list remembers which ids
 * were already reported. Later changes for the same product skip tracking and are only forwarded.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import app.analytics3.ProductCardAnalytics
import app.dlp.ui.ComponentUiModel
import app.dlp.ui.DynamicChannelDataModel2
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class CartChangeHandler(
    private val cartUpdater: ProductCardAnalytics,
    private val stateHolder: ComponentUiModel,
    private val onChanged: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit,
    private val selectedIds: MutableState<MutableList<Int>>,
    private val quantityState: MutableState<Int>
) : Function3<ChangeCartParam, ProductWeightDataModel, ProductUiModel, Unit> {

    override fun invoke(
        changeCartParam: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        productUiModel: ProductUiModel
    ) {
        // Tracking runs only for an id not yet in selectedIds. remainingQty comes from the weight
        // model, with a null quantity becoming 0. The cast requires stateHolder.data to be a
        // DynamicChannelDataModel2, otherwise it throws ClassCastException.
        if (!selectedIds.value.contains(productUiModel.productId)) {
            val qty = productWeightDataModel.productQuantity
            cartUpdater.trackAddToCart(
                productUiModel.copy(
                    remainingQty = qty ?: 0
                ),
                (stateHolder.data as DynamicChannelDataModel2).dynamicChannelTitle,
                quantityState.value.toString(),
                true
            )
            // The list is changed in place rather than reassigned, so the MutableState itself is
            // not written by this step.
            selectedIds.value.add(productUiModel.productId)
        }
        // The wrapped callback receives the original arguments whether or not tracking ran.
        onChanged(
            changeCartParam,
            productWeightDataModel,
            productUiModel
        )
    }
}
