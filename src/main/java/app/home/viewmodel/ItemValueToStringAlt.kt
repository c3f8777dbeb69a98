/*
 * Gives the same string as ItemValueToString: the item's variant id.
 */
package app.home.viewmodel

import app.cart.model2.VariantItemUiModel

internal object ItemValueToStringAlt : Function1<VariantItemUiModel, String> {
    override fun invoke(item: VariantItemUiModel): String = item.variantId.toString()
}
