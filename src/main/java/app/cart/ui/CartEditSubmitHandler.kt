/*
 * Turns a cart change from an edit form into one UpdateCart event for onSubmit, then records three
 * of the call's flags in Compose state. The action is DELETE or EDIT depending on the quantity,
 * the express flag comes from the seller type, and the order settings are read from their state at
 * the moment of the call.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.ui3.CartItem
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.feature.search.view.presentation.SearchUiEvent
import app.discount3.ProductUiModel
import seller.SellerType
import kotlinx.collections.immutable.ImmutableList

class CartEditSubmitHandler(
    private val onSubmit: (SearchUiEvent) -> Unit,
    private val sellerType: SellerType,
    private val orderSettings: State<OrderSettingDataModel?>,
    private val superFlagState: MutableState<Boolean>,
    private val confirmState: MutableState<Boolean>,
    private val modeName: MutableState<String>
) : (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, String, ImmutableList<CartItem>) -> Unit {
    override operator fun invoke(
        changeCartParam: ChangeCartParam,
        weightDataModel: ProductWeightDataModel,
        uiModel: ProductUiModel,
        isWeightEdit: Boolean,
        isFlag: Boolean,
        isOther: Boolean,
        modeName: String,
        cart: ImmutableList<CartItem>
    ) {
        // A null quantity fails the first test, so it also yields EDIT.
        val actionTypeVal: String
        val productQuantityVal = changeCartParam.productQuantity
        // A quantity of zero removes the item; anything else edits it.
        if (productQuantityVal != null && productQuantityVal == 0) {
            actionTypeVal = "DELETE"
        } else {
            actionTypeVal = "EDIT"
        }
        // Only a SUPER seller marks the update as express; every other seller type sends false.
        val isExpressVal = this.sellerType == SellerType.SUPER
        onSubmit(
            SearchUiEvent.UpdateCart(
                actionTypeVal,
                changeCartParam,
                uiModel,
                weightDataModel,
                cart,
                this.orderSettings.value,
                isExpressVal,
                isWeightEdit,
                isFlag,
                isOther,
                modeName,
            )
        )
        // These writes run after onSubmit returns, so the event carries the arguments rather than
        // these states. The modeName parameter shadows the field, which is reached through this.
        this.superFlagState.value = isFlag
        this.confirmState.value = isOther
        this.modeName.value = modeName
    }
}
