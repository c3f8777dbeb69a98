/*
 * Function object that turns a variant item into the decimal string of its variantId.
 */
package app.analytics3

import app.cart.model2.VariantItemUiModel

object ValueToStringMapper : (VariantItemUiModel) -> String {
    override fun invoke(it: VariantItemUiModel): String {
        return it.variantId.toString()
    }
}
