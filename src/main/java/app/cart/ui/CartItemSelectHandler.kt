/*
 * Turns an add-to-cart request into one AddToCart event for onItemSelected, using a fixed seller
 * type and an order-settings state. Unlike the edit path, it chooses no action type and writes no
 * state.
 */
package app.cart.ui

import androidx.compose.runtime.State
import app.cart.ui3.CartItem
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.feature.search.view.presentation.SearchUiEvent
import app.discount3.ProductUiModel
import seller.SellerType
import util.orZero
import kotlinx.collections.immutable.ImmutableList

class CartItemSelectHandler(
    private val onItemSelected: (SearchUiEvent) -> Unit,
    private val sellerType: SellerType,
    private val orderSettings: State<OrderSettingDataModel?>
) : (ChangeCartParam, ProductWeightDataModel, ProductUiModel, ImmutableList<CartItem>, String) -> Unit {
    override operator fun invoke(
        changeCartParam: ChangeCartParam,
        weightDataModel: ProductWeightDataModel,
        uiModel: ProductUiModel,
        cart: ImmutableList<CartItem>,
        modeName: String
    ) {
        // The copy carries the change's quantity, passed through orZero, so the event's model
        // reflects the requested amount rather than the one the product had before.
        val updatedModel = uiModel.copy(productQuantity = changeCartParam.productQuantity.orZero())
        // Express is true only for SUPER sellers.
        val isExpressVal = this.sellerType == SellerType.SUPER
        onItemSelected(
            SearchUiEvent.AddToCart(
                changeCartParam,
                updatedModel,
                weightDataModel,
                cart,
                this.orderSettings.value,
                isExpressVal,
                modeName,
            )
        )
    }
}
