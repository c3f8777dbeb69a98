/*
 * Invoking the collector flattens every variantName under state.masterVariantVariants into one
 * list and drops repeats in first-seen order, so names [a, b] and [b, c] give [a, b, c].
 */
package alerts

import app.cart.model2.VariantItemUiModel
import app.cart.model2.VariantUiModel

class DistinctNameCollector(
    val state: ItemLongClickRef,
) : () -> List<String> {
    override operator fun invoke(): List<String> {
        return state
            .masterVariantVariants
            .flatMap { item: VariantUiModel -> item.variants.map { variant: VariantItemUiModel -> variant.variantName } }
            .distinct()
    }
}
