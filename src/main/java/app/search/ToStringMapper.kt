/*
 * Turns a variant item into its variant id as a string.
 */
package app.search

import app.cart.model2.VariantItemUiModel

object ToStringMapper : (VariantItemUiModel) -> String {
    override fun invoke(item: VariantItemUiModel): String = item.variantId.toString()
}
