/*
 * Turns each VelviVelAction from a modifier sheet into calls on one of two view models or on the
 * supplied callbacks. On every branch that touches a view model, itemLoadingState chooses the
 * target: true selects SuperHomeViewModel, false selects HomeViewModel2. Quantity updates are
 * packed into a ChangeCartParam and a ProductWeightDataModel and handed to itemChangeCallback
 * rather than applied here. The dismiss click and the hide event both set itemRetryState to true
 * before the chosen view model is called.
 */
package app.cart.ui5

import app.customer.address.ProductDataUiModel
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import app.product.mapper.toProductModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kitchen.modifier.VelviVelAction

internal class CartItemEventHandler(
    private val itemCartController: SuperHomeViewModel,
    private val itemCartNavigator: HomeViewModel2,
    private val itemChangeCallback: (ChangeCartParam, ProductWeightDataModel, Boolean, ProductDataUiModel) -> Unit,
    private val onItemDismiss: () -> Unit,
    private val itemLoadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val itemRetryState: androidx.compose.runtime.MutableState<Boolean>
) : (VelviVelAction) -> Unit {
    override fun invoke(event: VelviVelAction) {
        when (event) {
            is VelviVelAction.AddNewVariant -> {
                // Both branches run the same three steps in the same order, differing only in
                // which view model receives them.
                if (itemLoadingState.value) {
                    itemCartController.recentSearchManager()
                    itemCartController.cartSource.k("modifier")
                    itemCartController.setCartSelection(event.productId)
                } else {
                    itemCartNavigator.clearTempCart()
                    itemCartNavigator.searchKeyword.k("modifier")
                    itemCartNavigator.updateVariantQuantity(event.productId)
                }
            }

            is VelviVelAction.UpdateQuantity -> {
                val productId = event.productData.productId
                val quantity = event.quantity
                val modifierVariantIds = event.modifierVariantIds
                val cartId = event.cartId
                // The source "modifierItem" plus a cartId set this request apart from
                // CartQuantityHandler's submit, which sends "modifier" with no cartId.
                val param = ChangeCartParam(
                    productId = productId,
                    productQuantity = quantity,
                    source = "modifierItem",
                    modifierVariantIds = modifierVariantIds,
                    cartId = cartId
                )
                // product_quantity takes the event's chosen quantity, while qtyUnitInWeight takes
                // the product's own productQuantity; for example, quantity 3 on a product with
                // productQuantity 1 gives product_quantity 3 and qtyUnitInWeight 1.0, and
                // astroCoin becomes totalAmount.
                val productData = ProductWeightDataModel(
                    product_id = productId,
                    product_quantity = quantity,
                    totalAmount = event.productData.astroCoin.toDouble(),
                    qtyUnitInWeight = event.productData.productQuantity.toDouble()
                )

                // Passes itemLoadingState as read at this moment, the same flag that picks the
                // view model in the other branches.
                itemChangeCallback(
                    param,
                    productData,
                    itemLoadingState.value,
                    event.productData.toProductModel()
                )
            }

            VelviVelAction.OnDismissClick -> {
                itemRetryState.value = true
                if (itemLoadingState.value) {
                    itemCartController.recentSearchManager()
                } else itemCartNavigator.clearTempCart()
            }

            is VelviVelAction.OnVisibilityChanges -> {
                // Becoming hidden acts like a dismiss click plus onItemDismiss; becoming visible
                // only calls onItemDismiss and changes no state.
                if (!event.visible) {
                    onItemDismiss()
                    itemRetryState.value = true
                    if (itemLoadingState.value) {
                        itemCartController.recentSearchManager()
                    } else itemCartNavigator.clearTempCart()
                } else {
                    onItemDismiss()
                }
            }
        }
    }
}
