/*
 * Handles events from the product modifier bottom sheet. Closing or hiding the sheet resets the
 * product form, and submitting turns the current selection into a cart change. On submit, the
 * handler reads the sheet state, the selected delivery and the adding flag at event time. It then
 * builds the request models, routes them to either the super cart view model or the cart view
 * model, and finally resets the form.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.model.CartUIModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import cart.CartViewModel
import app.cart.presentation.SuperCartViewModel
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.VelviVelEvent

/**
 * The handler holds state objects rather than their values, so each event reads the latest sheet,
 * delivery and adding flag.
 */
class CartEventHandler(
    val cartViewModel: CartViewModel,
    val cartNavigator: SuperCartViewModel,
    val cartState: State<VelviVelBottomSheetState>,
    val selectedDeliveryState: MutableState<CartUIModel>,
    val addingState: MutableState<Boolean>,
) : Function1<VelviVelEvent, Unit> {
    override fun invoke(event: VelviVelEvent) {
        when (event) {
            VelviVelEvent.OnCloseClick -> cartViewModel.resetProductForm()
            is VelviVelEvent.OnSubmitClick -> {
                val productId = event.productData.productId
                val quantity = event.quantity
                val modifierVariants = event.modifierVariantIds
                val cartId = cartState.value.cartId
                // The store campaign id comes from the selected delivery's totalPriceQuickmart
                // field, not from the sheet state.
                val storeCampaignId = selectedDeliveryState.value.totalPriceQuickmart
                val deliveryType = cartState.value.modifierAttribute.deliveryType

                // customPageType is fixed to "modifier", and the sheet's cartId is passed as
                // modifierCartId, which ties the change to the modifier cart entry.
                val changeCartParam = ChangeCartParam(
                    productId = productId,
                    productQuantity = quantity,
                    storeCampaignId = storeCampaignId,
                    deliveryType = deliveryType,
                    customPageType = "modifier",
                    modifierIds = modifierVariants,
                    modifierCartId = cartId
                )

                val productWeightDataModel = ProductWeightDataModel(
                    event.productData.productId,
                    event.quantity,
                    event.productData.productWeight,
                    event.productData.maxWeight
                )

                // When addingState is true, the super cart view model applies the change.
                // Otherwise the cart view model's changeCartItem does, and it also receives the
                // unprocessed delivery products.
                if (addingState.value) {
                    // This is an exact, case-sensitive match: "ADD" calls addCart, while any other
                    // followingAction, such as "UPDATE" or "add", calls updateCart.
                    if (cartState.value.followingAction == "ADD") {
                        cartNavigator.addCart(
                            HandleCart.AddCart(
                                changeCartParam,
                                productWeightDataModel,
                                null
                            ),
                            cartState.value.isFromCart
                        )
                    } else {
                        cartNavigator.updateCart(
                            HandleCart.UpdateCart(
                                changeCartParam,
                                productWeightDataModel,
                                null
                            ),
                            cartState.value.isFromCart
                        )
                    }
                } else {
                    cartViewModel.changeCartItem(
                        followingAction = cartState.value.followingAction,
                        changeCartParam = changeCartParam,
                        data = productWeightDataModel,
                        newDeliveryProductList = selectedDeliveryState.value.cartsNotProcessed
                            ?: emptyList(),
                        isFromCart = cartState.value.isFromCart
                    )
                }
                // This runs after either branch, so the form is cleared on every submit.
                cartViewModel.resetProductForm()
            }

            is VelviVelEvent.OnVisibilityChanges -> {
                // Only a change to hidden clears the form; becoming visible leaves it as it is.
                if (!event.visible) {
                    cartViewModel.resetProductForm()
                }
            }
        }
    }
}
