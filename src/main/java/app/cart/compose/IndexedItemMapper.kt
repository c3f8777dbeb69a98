/*
 * Adapts a two-argument mapper into an index-only function by looking up the product at that
 * index.
 */
package app.cart.compose

import app.dlp.ui.DlpProductUiModel

class IndexedItemMapper(
    private val mapper: (Int, DlpProductUiModel) -> Any,
    private val items: List<DlpProductUiModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return mapper(index, items[index])
    }
}
