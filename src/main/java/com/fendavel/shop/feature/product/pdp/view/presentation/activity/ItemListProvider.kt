/*
 * Returns the products of a Loaded state, or an empty list for any other state; the untyped result
 * leaves element types to callers.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import app.state4.ProductListState

class ItemListProvider(
    private val state: State<ProductListState>,
) : () -> List<*> {

    override fun invoke(): List<*> =
        (state.value as? ProductListState.Loaded)?.products ?: emptyList<Any?>()
}
