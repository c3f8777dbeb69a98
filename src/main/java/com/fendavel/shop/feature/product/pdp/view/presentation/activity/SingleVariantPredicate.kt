/*
 * Reports true when the variant list's first-resolved variantItems size, after t1.c_2.d0, is at
 * most one.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import product.pdp.VariantUiModel

class SingleVariantPredicate(
    val variantsState: State<List<VariantUiModel>>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Safe calls turn a missing variant or missing variantItems into null before t1.c_2.d0
        // runs.
        return t1.c_2.d0(z70.y_2.V1(variantsState.value)?.variantItems?.size) <= 1
    }
}
