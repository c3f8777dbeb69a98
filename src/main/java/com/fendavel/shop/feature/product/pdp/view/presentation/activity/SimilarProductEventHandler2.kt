/*
 * Reacts to events from the product modifier sheet on the similar-products screen. A Dismiss
 * event, or a SheetStateChanged event whose isVisible is false, sets the sheet state to true and
 * clears the selected product. An AddToCart event sends a cart update carrying the chosen modifier
 * ids with the source "modifier" and then clears the selection.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlin.jvm.internal.Lambda
import app.kitchen.modifier.ModifierEvent
import pdpviewmodel.handleCartUpdate
import productmapper.toTrackedProduct
import u0.p1_2

class SimilarProductEventHandler2(
    private val activity: SimilarProductActivity,
    private val isSheetOpen: p1_2<Boolean>
) : Lambda<Unit>(1), (ModifierEvent) -> Unit {

    override fun invoke(event: ModifierEvent) {
        when {
            // Compared by equality, so Dismiss is matched as a single value, unlike the two type
            // checks below.
            event == ModifierEvent.Dismiss -> {
                SimilarProductActivity.PageContent.setSheetState(isSheetOpen, true)
                activity.similarProductViewModel().clearSelectedProduct()
            }
            event is ModifierEvent.AddToCart -> {
                val productId = event.product.productId
                val quantity = event.quantity
                val modifierIds = event.modifierIds
                val param = ChangeCartParam(
                    productId, quantity,
                    source = "modifier",
                    modifierIds = modifierIds
                )
                val product = ProductWeightDataModel(
                    event.product.productId, event.quantity,
                    event.product.price, event.product.weight
                )
                // The change goes through handleCartUpdate as a HandleCart.AddCart with null as
                // its third argument, together with the activity's cart source and the product
                // converted by toTrackedProduct.
                handleCartUpdate(
                    activity.similarProductViewModel(),
                    activity.cartSource(),
                    HandleCart.AddCart(param, product, null),
                    toTrackedProduct(event.product)
                )
                activity.similarProductViewModel().clearSelectedProduct()
            }
            // A SheetStateChanged event with isVisible true, like any other unmatched event, falls
            // through every branch and changes nothing.
            event is ModifierEvent.SheetStateChanged && !event.isVisible -> {
                SimilarProductActivity.PageContent.setSheetState(isSheetOpen, true)
                activity.similarProductViewModel().clearSelectedProduct()
            }
        }
    }
}
