/*
 * Maps a variant item to its variant id as text, usable as a plain function.
 */
package app.productcategory.async

import app.cart.model2.VariantItemUiModel

object SelectionTextMapper : (VariantItemUiModel) -> String {
    override fun invoke(item: VariantItemUiModel): String {
        return item.variantId.toString()
    }
}
