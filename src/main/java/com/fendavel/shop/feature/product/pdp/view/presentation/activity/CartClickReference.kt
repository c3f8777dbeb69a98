/*
 * Click callback that asks the activity's navigator to open the cart destination, handing it an
 * open-cart action built from the same activity.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import action.OpenCartAction
import cart.CartDestination

class CartClickReference(
    val receiver: ProductDetailPageActivity,
) : () -> Unit {
    override fun invoke() {
        receiver.navigator.navigate(
            CartDestination::class,
            OpenCartAction(
                activity = receiver,
            ),
        )
    }
}
