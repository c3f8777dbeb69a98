/*
 * Ignores a product and its note text; SearchProductGrid's default onNoteChanged.
 */
package app.cart.ui

import app.discount3.ProductUiModel

object NoOpProductStringCallback : (ProductUiModel, String) -> Unit {
    override fun invoke(
        p1: ProductUiModel,
        p2: String
    ) { }
}
