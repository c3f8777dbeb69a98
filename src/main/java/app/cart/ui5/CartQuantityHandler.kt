/*
 * Handles VelviVelEvent events from a modifier sheet by building a cart-change request or
 * resetting one of two view models. On every branch that resets, retryState chooses the target:
 * true selects SuperHomeViewModel, false selects HomeViewModel2. loadingState is only ever set to
 * true here and never read.
 */
package app.cart.ui5

import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kitchen.modifier.VelviVelEvent

internal class CartQuantityHandler(
    private val cartController: SuperHomeViewModel,
    private val cartNavigator: HomeViewModel2,
    private val quantityChangeCallback: (Boolean, ChangeCartParam, ProductWeightDataModel, Boolean) -> Unit,
    private val onDismiss: () -> Unit,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val retryState: androidx.compose.runtime.MutableState<Boolean>
) : (VelviVelEvent) -> Unit {
    override fun invoke(event: VelviVelEvent) {
        when (event) {
            // Close and hide both set loadingState to true and then reset the chosen view model;
            // submit resets without touching loadingState.
            VelviVelEvent.OnCloseClick -> {
                loadingState.value = true
                if (retryState.value) cartController.resetSuperCart() else cartNavigator.resetVariantState()
            }

            is VelviVelEvent.OnSubmitClick -> {
                val productId = event.productData.productId
                val quantity = event.quantity
                val modifierVariantIds = event.modifierVariantIds
                val param = ChangeCartParam(
                    productId = productId,
                    productQuantity = quantity,
                    source = "modifier",
                    modifierVariantIds = modifierVariantIds
                )
                val productData = ProductWeightDataModel(
                    product_id = productId,
                    product_quantity = quantity,
                    totalAmount = event.productData.astroCoin.toDouble(),
                    qtyUnitInWeight = event.productData.productQuantity.toDouble()
                )
                // The leading argument is fixed at false, and the trailing one is retryState as
                // read before the reset below.
                quantityChangeCallback(
                    false,
                    param,
                    productData,
                    retryState.value
                )
                // The reset runs only after quantityChangeCallback returns, with retryState read
                // again at this point.
                if (retryState.value) cartController.resetSuperCart() else cartNavigator.resetVariantState()
            }

            is VelviVelEvent.OnVisibilityChanges -> {
                if (!event.visible) {
                    loadingState.value = true
                    if (retryState.value) cartController.resetSuperCart() else cartNavigator.resetVariantState()
                } else {
                    // Becoming visible only calls onDismiss; no reset happens on this path.
                    onDismiss()
                }
            }
        }
    }
}
