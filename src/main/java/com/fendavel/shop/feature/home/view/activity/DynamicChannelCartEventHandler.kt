/*
 * Turns VelviVelEvent sheet events into cart and filter calls on the DynamicChannelActivity.
 * Closing or hiding the sheet raises the shared loading flag and clears filters. A submit adds the
 * chosen product to the cart and then clears filters. Every other event is ignored.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.mapping.CartMapper
import kitchen.modifier.VelviVelEvent

class DynamicChannelCartEventHandler(
    private val activity: DynamicChannelActivity,
    private val loadingState: MutableState<Boolean>
) : Function1<VelviVelEvent, Unit> {
    override fun invoke(event: VelviVelEvent) {
        when (event) {
            VelviVelEvent.OnCloseClick -> {
                loadingState.value = true
                activity.viewModel.clearFilters()
            }
            is VelviVelEvent.OnSubmitClick -> {
                // The request carries the product id, the chosen quantity and the selected
                // modifier variant ids.
                val changeCartParam = ChangeCartParam(
                    productId = event.productData.productId,
                    productQuantity = event.quantity,
                    modifierVariantIds = event.modifierVariantIds,
                    bottomSheetCurrentPage = "modifier"
                )
                // A second model repeats the id and quantity with the product's weight and volume,
                // so addToCart receives both.
                val cartItem = ProductWeightDataModel(
                    productId = event.productData.productId,
                    productQuantity = event.quantity,
                    productWeight = event.productData.productWeight,
                    productVolume = event.productData.productVolume
                )
                activity.addToCart(
                    changeCartParam,
                    cartItem,
                    CartMapper.toProductModel(event.productData)
                )
                // Filters are cleared after addToCart is called; unlike close, submit leaves the
                // loading flag untouched.
                activity.viewModel.clearFilters()
            }
            is VelviVelEvent.OnVisibilityChanges -> {
                // Only a hide event acts; a show event does nothing.
                if (!event.visible) {
                    loadingState.value = true
                    activity.viewModel.clearFilters()
                }
            }
            else -> Unit
        }
    }
}
