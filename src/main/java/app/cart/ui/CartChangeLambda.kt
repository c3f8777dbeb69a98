/*
 * Turns a cart change into one SearchEvent.UpdateCartEventCs sent to onEvent, with a DELETE or
 * EDIT method chosen from the requested quantity. The seller type and the order-settings state are
 * fixed when the object is built. The change, product, cart snapshot and mode name arrive with
 * each call.
 */
package app.cart.ui

import cart.CartMode
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import app.discount3.ProductUiModel
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList

class CartChangeLambda(
    private val onEvent: (SearchEvent) -> Unit,
    private val sellerType: CartMode,
    private val orderSettings: State<OrderSettingDataModel?>
) : (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, ImmutableList<ProductUiModel>, String) -> Unit {


    override fun invoke(
        changeCartParam: ChangeCartParam,
        weightDataModel: ProductWeightDataModel,
        uiModel: ProductUiModel,
        isCategoryProducts: Boolean,
        cart: ImmutableList<ProductUiModel>,
        modeName: String,
    ) {
        // Only an explicit quantity of 0 gives DELETE. A null quantity, or any other value such as
        // 3, gives EDIT.
        val method =
            if (changeCartParam.productQuantity != null && changeCartParam.productQuantity == 0) {
                "DELETE"
            } else {
                "EDIT"
            }
        // The seller type becomes a flag that is true only for CartMode.SUPER, and the order
        // settings are taken from the State at call time.
        onEvent.invoke(
            SearchEvent.UpdateCartEventCs(
                method,
                changeCartParam,
                uiModel,
                weightDataModel,
                cart,
                orderSettings.getOrderSetting(),
                sellerType == CartMode.SUPER,
                isCategoryProducts,
                modeName ,
            )
        )
    }
}
