package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cart.toCartItemModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import app.util2.hideKeyboard
import kitchen.modifier.VelviVelAction
import kitchen.modifier.ModifierItemBottomSheetState

/**
 * Handles four modifier sheet actions. Any other action kind is ignored.
 */
class SearchEventHandler2(private val loadingState: MutableState<Boolean>, private val productState: State<ModifierItemBottomSheetState>, private val orderSettingState: MutableState<OrderSettingState>, private val variantState: MutableState<ProductListState>, private val activity: SearchProductActivity) : Function1<VelviVelAction, Unit> {
    override fun invoke(event: VelviVelAction) {
        if (event is VelviVelAction.AddNewVariant) {
            this.activity.productViewModel.hideBottomSheet()
            // isSuper is read from the sheet state at the moment the action arrives.
            this.activity.productViewModel.updateProductQuantity(event.productId, productState.value.isSuper)
        } else if (event is VelviVelAction.UpdateQuantity) {
            // The same quantity feeds both the change param and the weight model, and the change
            // is tagged with source "modifierItem".
            val changeCartParam = ChangeCartParam(event.productData.productId, event.quantity, source = "modifierItem", modifierIds = event.modifierIds, cartItemId = event.cartItemId)
            val productWeight = ProductWeightDataModel(event.productData.productId, event.quantity, event.productData.productWeight, event.productData.productVolume)
            val cartItem = event.productData.toCartItemModel()
            // Falls back to empty order settings while they are not loaded
            val orderSetting = (orderSettingState.value as? OrderSettingState.SuccessState)?.orderSetting ?: OrderSettingDataModel(0)
            // The last argument is true only while the variant list is in SuccessState.
            SearchProductActivity.handleUiEvent(SearchEvent.UpdateCartEventModifier(changeCartParam, cartItem, productWeight, orderSetting, productState.value.isSuper), this.activity, variantState.value is ProductListState.SuccessState)
        } else if (event == VelviVelAction.OnDismissClick) {
            // A dismiss click sets loadingState to true before the sheet is hidden. A sheet that
            // becomes invisible takes the same path.
            SearchProductActivity.SearchContentLambda.assignBooleanState(loadingState, true)
            this.activity.productViewModel.hideBottomSheet()
        } else if (event is VelviVelAction.OnVisibilityChanges) {
            if (!event.visible) {
                SearchProductActivity.SearchContentLambda.assignBooleanState(loadingState, true)
                this.activity.productViewModel.hideBottomSheet()
            } else {
                // When the sheet becomes visible, the only effect is hiding the keyboard.
                hideKeyboard(this.activity)
            }
        }
    }
}
