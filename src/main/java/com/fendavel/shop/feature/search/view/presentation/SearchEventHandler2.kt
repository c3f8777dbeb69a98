/*
 * Handles actions from the modifier item bottom sheet by turning them into product view model
 * calls or cart update events. AddNewVariant closes the sheet and refreshes the product quantity.
 * UpdateQuantity builds cart, weight and order-setting models and passes them as an
 * UpdateCartEventModifier to the activity's shared handleUiEvent. A dismiss click, or the sheet
 * becoming hidden, sets the loading flag and hides the sheet. The super flag is read from the
 * bottom sheet state, and the success check from the variant list state, each at call time. Any
 * other action is ignored.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.discount3.toCartItemModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import app.util2.hideKeyboard
import kitchen.modifier.VelviVelAction
import kitchen.modifier.ModifierItemBottomSheetState

class SearchEventHandler2(private val loadingState: MutableState<Boolean>, private val productState: State<ModifierItemBottomSheetState>, private val orderSettingState: State<OrderSettingState>, private val variantState: State<ProductListState>, private val activity: SearchProductActivity) : Function1<VelviVelAction, Unit> {
    override fun invoke(event: VelviVelAction) {
        if (event is VelviVelAction.AddNewVariant) {
            this.activity.productViewModel.hideBottomSheet(BottomSheetState.ModifierItem())
            this.activity.productViewModel.updateProductQuantity(event.productId, productState.value.isSuper)
        } else if (event is VelviVelAction.UpdateQuantity) {
            // Each cart change from this sheet is tagged with the modifierItem page and carries
            // the chosen modifier variant ids and the existing cart item id.
            val changeCartParam = ChangeCartParam(event.productData.productId, event.quantity, bottomSheetCurrentPage = "modifierItem", modifierVariantIds = event.modifierVariantIds, cartItemId = event.cartId)
            val productWeight = ProductWeightDataModel(event.productData.productId, event.quantity, event.productData.productWeight, event.productData.productVolume)
            val cartItem = event.productData.toCartItemModel()
            // Falls back to empty order settings while they are not loaded
            val orderSetting = (orderSettingState.value as? OrderSettingState.OrderSettingLoaded)?.orderSetting ?: OrderSettingDataModel()
            SearchProductActivity.handleUiEvent(SearchEvent.UpdateCartEventModifier(changeCartParam, cartItem, productWeight, orderSetting, productState.value.isSuper), this.activity, variantState.value is ProductListState.SuccessState)
        } else if (event == VelviVelAction.OnDismissClick) {
            loadingState.value = true
            this.activity.productViewModel.hideBottomSheet(BottomSheetState.ModifierItem())
        } else if (event is VelviVelAction.OnVisibilityChanges) {
            // Becoming visible only hides the keyboard, while becoming hidden acts like a dismiss
            // click.
            if (!event.visible) {
                loadingState.value = true
                this.activity.productViewModel.hideBottomSheet(BottomSheetState.ModifierItem())
            } else {
                this.activity.hideKeyboard()
            }
        }
    }
}
