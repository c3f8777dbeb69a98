/*
 * Works as a plain (PwpCart) -> Unit callback, so it can be passed wherever one is expected. It
 * keeps no state of its own.
 */
package app.cart.ui6

import app.cart.model.ChangeModifierParam
import app.cart.model.PwpCart
import util.orZero
import kitchen.modifier.VelviVelAttribute

/**
 * Turns a PwpCart into a ChangeModifierParam and passes it to onResult once per call.
 */
class CouponResultMapper(
    private val onResult: (ChangeModifierParam) -> Unit
) : (PwpCart) -> Unit {

    override fun invoke(p1: PwpCart) {
        p1.run {
            // This is read before the local id below shadows it inside run, so cartId holds the
            // cart's id and id holds the campaign id.
            val cartId = id
            val productId = productId.orZero()
            val quantity = productQuantity.orZero()
            val modifier = attributes?.cartModifier?.modifierVariantIds.orEmpty()
            val name = productName
            val image = productImage
            // Percent, normal and discount prices come only from the first price component. A null
            // or empty list leaves all three at their orEmpty or orZero fallbacks.
            val percent = priceComponents?.firstOrNull()?.discountPercentageFmt.orEmpty()
            val normal = priceComponents?.firstOrNull()?.price.orZero()
            val discount = priceComponents?.firstOrNull()?.discountPrice.orZero()
            val id = pwpCampaignId
            val kitchenAttributes = VelviVelAttribute(
                name,
                image,
                percent,
                normal,
                discount,
                id
            )
            val changeModifierParam = ChangeModifierParam(
                cartId,
                productId,
                quantity,
                modifier,
                true,
                kitchenAttributes
            )
            onResult(changeModifierParam)
        }
    }
}
