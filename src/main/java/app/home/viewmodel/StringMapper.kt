/*
 * Maps a variant UI model to its variant id as text.
 */
package app.home.viewmodel

import app.cart.model2.VariantItemUiModel

object StringMapper : Function1<VariantItemUiModel, String> {
    override fun invoke(item: VariantItemUiModel): String = item.variantId.toString()
}
