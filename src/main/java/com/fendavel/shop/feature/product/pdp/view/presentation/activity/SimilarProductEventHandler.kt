/*
 * Routes bottom sheet actions from the similar-product screen to the activity's view model. Adding
 * a variant reopens the modifier panel, a quantity change becomes a cart update, and dismissing or
 * hiding the sheet sets the shared flag to true. Any other action is ignored.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kitchen.modifier.VelviVelAction
import productmapper.toProductPayload

class SimilarProductEventHandler(
    private val activity: SimilarProductActivity,
    private val flag: MutableState<Boolean>,
) : (VelviVelAction) -> Unit {

    override fun invoke(event: VelviVelAction) {
        when (event) {
            is VelviVelAction.AddNewVariant -> {
                // Selection is reset and the modifier key set before the panel is shown for the
                // event's product.
                activity.viewModel.resetVariantSelection()
                activity.viewModel.selectedModifierKey.setKey("modifier")
                activity.viewModel.showModifierPanel(event.productId)
            }

            is VelviVelAction.UpdateQuantity -> {
                val param = ChangeCartParam(
                    productId = event.productData.productId,
                    productQuantity = event.quantity,
                    frequencyProductId = event.modifierVariantIds,
                    cartItemId = event.cartId,
                    clevertapSource = "modifierItem",
                )
                val weight = ProductWeightDataModel(
                    event.productData.productId,
                    event.quantity,
                    event.productData.productWeight,
                    event.productData.astroCoin,
                )

                // Parameter and weight travel together as an UpdateCart; isSuperProduct is read
                // from the activity when the event arrives.
                activity.viewModel.selectProduct(
                    isSuperProduct = activity.isSuperProduct(),
                    info = HandleCart.UpdateCart(param, weight, null),
                    product = event.productData.toProductPayload(),
                )
            }

            VelviVelAction.OnDismissClick -> {
                // Set before the selection reset, the same order as on the hidden-visibility path.
                flag.value = true
                activity.viewModel.resetVariantSelection()
            }

            is VelviVelAction.OnVisibilityChanges -> {
                // Only a hide counts; becoming visible leaves the flag and selection untouched.
                if (!event.visible) {
                    flag.value = true
                    activity.viewModel.resetVariantSelection()
                }
            }

            else -> {}
        }
    }
}
