/*
 * Turns actions from a modifier item sheet into calls on the product view model and the activity.
 * Dismissing or hiding the sheet raises the shared progress flag and launches a
 * DismissItemModifier action in the view model's scope. A quantity update builds a weight model
 * and passes it to the activity's updateCart, together with the current cart list and price
 * summary. Adding a new variant first dismisses the sheet and then points the bottom-sheet
 * modifier at the new product.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import cartmapper.toCartDataModel
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import app.util2.hideKeyboard
import kotlinx.coroutines.launch
import modifieraction.ModifierSheetAction
import kitchen.modifier.VelviVelAction
import pdpviewmodel.ModifierSheetActionBlock

class CartItemEventHandler(
    private val progressVisible: MutableState<Boolean>,
    private val cartItems: State<List<CartDataModel>>,
    private val priceSummary: State<Pair<Double, Long>>,
    private val activity: ProductDetailPageActivity
) : (VelviVelAction) -> Unit {

    override fun invoke(event: VelviVelAction) {
        when (event) {
            VelviVelAction.OnDismissClick -> {
                // The flag is raised before the dismiss coroutine is launched, so the progress
                // indicator is already on while the view model handles the action.
                progressVisible.value = true
                val viewModel = activity.productViewModel
                val action = ModifierSheetAction.DismissItemModifier(0)
                viewModel.viewModelScope.launch(block = ModifierSheetActionBlock(viewModel, action))
            }

            is VelviVelAction.OnVisibilityChanges -> {
                // Only hiding the sheet dismisses it. Becoming visible just hides the soft
                // keyboard.
                if (!event.visible) {
                    progressVisible.value = true
                    val viewModel = activity.productViewModel
                    val action = ModifierSheetAction.DismissItemModifier(0)
                    viewModel.viewModelScope.launch(block = ModifierSheetActionBlock(viewModel, action))
                } else {
                    hideKeyboard(activity)
                }
            }

            is VelviVelAction.UpdateQuantity -> {
                val productWeight = ProductWeightDataModel(
                    id = event.productData.id,
                    quantity = event.quantity,
                    productWeight = event.productData.productWeight,
                    productLength = event.productData.productLength
                )

                // cartItems and priceSummary are read when the event arrives, so updateCart gets
                // their latest values rather than values captured when the handler was built.
                activity.updateCart(
                    productId = event.productData.id,
                    quantity = event.quantity,
                    productWeight = productWeight,
                    cartData = event.productData.toCartDataModel(),
                    cartList = cartItems.value,
                    sellerData = priceSummary.value,
                    from = "modifierItem",
                    uuid = event.modifierVariantIds,
                    notes = event.cartId
                )
            }

            is VelviVelAction.AddNewVariant -> {
                // launch returns at once, so updateBottomSheetModifier runs without waiting for
                // the dismiss action to finish.
                val viewModel = activity.productViewModel
                val action = ModifierSheetAction.DismissItemModifier(0)
                viewModel.viewModelScope.launch(block = ModifierSheetActionBlock(viewModel, action))
                activity.productViewModel.updateBottomSheetModifier(event.productId)
            }
        }
    }
}
