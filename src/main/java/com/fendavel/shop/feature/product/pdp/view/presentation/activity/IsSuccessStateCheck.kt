/*
 * Reports true only while the current option is a ProductVariantOption; every other option kind
 * reports false, read on each call.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import app.modifier.ModifierOption

class IsSuccessStateCheck(
    private val state: State<ModifierOption>,
) : () -> Boolean {

    override fun invoke(): Boolean =
        state.value is ModifierOption.ProductVariantOption
}
