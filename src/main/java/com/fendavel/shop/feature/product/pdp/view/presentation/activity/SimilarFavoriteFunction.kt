/*
 * Callable reference to ProductDetailPageActivity.setSimilarProductAsFavorite. It forwards its Int
 * and two Boolean arguments unchanged to the bound activity.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import kotlin.jvm.internal.FunctionReference

class SimilarFavoriteFunction(activity: ProductDetailPageActivity) : FunctionReference(3, activity, ProductDetailPageActivity::class.java, "setSimilarProductAsFavorite", "setSimilarProductAsFavorite(IZZ)V", 0),
    Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(
        p1: Int,
        p2: Boolean,
        p3: Boolean
    ) {
        (receiver as ProductDetailPageActivity).setSimilarProductAsFavorite(p1, p2, p3)
    }
}
