/*
 * Turns VelviVelAction events into view model and cart calls on the DynamicChannelActivity. Adding
 * a variant restarts quantity selection for a product, and changing a quantity sends a request
 * that names the existing cart entry. Dismissing or hiding raises the shared loading flag and
 * resets item state. Unmatched events are ignored.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.mapping.CartMapper
import kitchen.modifier.VelviVelAction

class DynamicChannelModifierEventHandler(
    private val activity: DynamicChannelActivity,
    private val loadingState: MutableState<Boolean>
) : Function1<VelviVelAction, Unit> {
    override fun invoke(event: VelviVelAction) {
        when (event) {
            is VelviVelAction.AddNewVariant -> {
                // Item state is reset before the source type is set and the quantity selection is
                // opened, so the selection starts from the reset state.
                activity.viewModel.resetItemState()
                activity.viewModel._sourceType.value = "modifier"
                activity.viewModel.selectFilterQuantity(event.productId)
            }
            is VelviVelAction.UpdateQuantity -> {
                // Unlike the add path in the cart event handler, id = event.cartId names the
                // existing cart entry. The request goes to updateOrDeleteCart rather than
                // addToCart.
                val changeCartParam = ChangeCartParam(
                    productId = event.productData.productId,
                    productQuantity = event.quantity,
                    modifierVariantIds = event.modifierVariantIds,
                    bottomSheetCurrentPage = "modifierItem",
                    id = event.cartId
                )
                val cartItem = ProductWeightDataModel(
                    productId = event.productData.productId,
                    productQuantity = event.quantity,
                    productWeight = event.productData.productWeight,
                    productVolume = event.productData.productVolume
                )
                activity.updateOrDeleteCart(
                    changeCartParam,
                    cartItem,
                    CartMapper.toProductModel(event.productData)
                )
            }
            VelviVelAction.OnDismissClick -> {
                loadingState.value = true
                activity.viewModel.resetItemState()
            }
            is VelviVelAction.OnVisibilityChanges -> {
                // Only a hide event acts; a visible event changes nothing.
                if (!event.visible) {
                    loadingState.value = true
                    activity.viewModel.resetItemState()
                }
            }
            else -> Unit
        }
    }
}
