/*
 * Adapts the three-argument quantity callback to the activity's setQuantity, passing the new value
 * and the simple flag.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

class ProductQuantityChangeHandler(
    private val activity: ProductDetailPageActivity,
) : (Int, Boolean, Boolean) -> Unit {

    override fun invoke(
        value: Int,
        simple: Boolean,
        flag: Boolean,
    ) = activity.setQuantity(value, simple)
}
