/*
 * Keys product UI lists by search mode, with no entries by default.
 */
package app.search

import kotlinx.collections.immutable.ImmutableList
import app.discount3.ProductUiModel

data class ProductData(
    val productsWithSearchMode: Map<SearchModeData, ImmutableList<ProductUiModel>> = emptyMap(),
)
