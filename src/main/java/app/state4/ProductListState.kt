/*
 * Variant product list state; Loaded carries the variants, while loading and empty carry nothing.
 */
package app.state4

import product.pdp.VariantUiModel

sealed class ProductListState {
    object Loading : ProductListState()
    class Loaded(val products: List<VariantUiModel>) : ProductListState()
    class Empty : ProductListState()
}
