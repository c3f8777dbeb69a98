/*
 * Forwards a cart item change as an update event, then writes the checked flag and mode name back
 * into Compose state. The event is sent before the two state writes, so anything reading
 * checkedState or modeState inside onItemChanged still sees the previous values. The super cart
 * mode flag comes from the saleType fixed at construction, not from any argument.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cart.CartMode
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.feature.search.view.presentation.SearchEvent
import app.discount3.ProductUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Cart update callback that also stores the checked flag and the mode name.
 */
class CartItemUpdateAction(
    private val onItemChanged: (SearchEvent) -> Unit,
    private val saleType: CartMode,
    private val orderSetting: State<OrderSettingDataModel>,
    private val checkedState: MutableState<Boolean>,
    private val modeState: MutableState<String>
) : (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, String, ImmutableList<ProductUiModel>) -> Unit {
    /**
     * The cart list is passed on unchanged as matrixProductArr, and isClubbable becomes
     * fromClubbedCrossSell.
     */
    override fun invoke(
        changeCartParam: ChangeCartParam,
        weightDataModel: ProductWeightDataModel,
        uiModel: ProductUiModel,
        checked: Boolean,
        isClubbable: Boolean,
        modeName: String,
        cart: ImmutableList<ProductUiModel>
    ) {

        // remainingQty in the copied model is the requested quantity, or 0 when it is null; for
        // example, productQuantity 4 gives remainingQty 4.
        onItemChanged(
            SearchEvent.UpdateAgeAndAtcEvent(
                changeParams = changeCartParam,
                productData = uiModel.copy(remainingQty = changeCartParam.productQuantity ?: 0),
                productWeightData = weightDataModel,
                matrixProductArr = cart,
                orderSetting = orderSetting.value,
                isSuperCartMode = saleType == CartMode.SUPER,
                checked = checked,
                fromClubbedCrossSell = isClubbable,
                tempActiveMode = modeName,
            )
        )

        // Update composable state
        checkedState.value = checked
        modeState.value = modeName
    }
}
