/*
 * Routes events from the product modifier sheet to the activity and the product view model. Close
 * and hide events raise the shared progress flag and launch a DismissProductModifier action in the
 * view model's scope. Showing the sheet only hides the keyboard. Submitting builds a weight model,
 * adds the product through the activity's addToCart with the current cart list and price summary,
 * and then dismisses the sheet.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import cartmapper.toCartDataModel
import app.util2.hideKeyboard
import kotlinx.coroutines.launch
import modifieraction.ModifierSheetAction
import kitchen.modifier.VelviVelEvent
import pdpviewmodel.ModifierSheetActionBlock

class ProductCartEventHandler(
    private val progressVisible: MutableState<Boolean>,
    private val cartItems: State<List<CartDataModel>>,
    private val priceSummary: State<Pair<Double, Long>>,
    private val activity: ProductDetailPageActivity
) : (VelviVelEvent) -> Unit {

    override fun invoke(event: VelviVelEvent) {
        when (event) {
            VelviVelEvent.OnCloseClick -> {
                progressVisible.value = true
                val viewModel = activity.productViewModel
                val action = ModifierSheetAction.DismissProductModifier(0)
                viewModel.viewModelScope.launch(block = ModifierSheetActionBlock(viewModel, action))
            }

            is VelviVelEvent.OnSubmitClick -> {
                // Id, weight and length come from the product data, and the quantity comes from
                // the submitted event.
                val productWeight = ProductWeightDataModel(
                    id = event.productData.id,
                    quantity = event.quantity,
                    productWeight = event.productData.productWeight,
                    productLength = event.productData.productLength
                )

                activity.addToCart(
                    productId = event.productData.id,
                    quantity = event.quantity,
                    productWeight = productWeight,
                    cartData = event.productData.toCartDataModel(),
                    cartList = cartItems.value,
                    sellerData = priceSummary.value,
                    from = "modifier",
                    uuid = event.modifierVariantIds
                )

                // The dismiss is launched only after addToCart returns. On this path the progress
                // flag is not raised, unlike the close and hide paths.
                val viewModel = activity.productViewModel
                val action = ModifierSheetAction.DismissProductModifier(0)
                viewModel.viewModelScope.launch(block = ModifierSheetActionBlock(viewModel, action))
            }

            is VelviVelEvent.OnVisibilityChanges -> {
                if (!event.visible) {
                    progressVisible.value = true
                    val viewModel = activity.productViewModel
                    val action = ModifierSheetAction.DismissProductModifier(0)
                    viewModel.viewModelScope.launch(block = ModifierSheetActionBlock(viewModel, action))
                } else {
                    hideKeyboard(activity)
                }
            }
        }
    }
}
