/*
 * Returns the variants of alertSource whose variantId appears in viewState.variantIds, keeping
 * source order and any repeats.
 */
package alerts

import app.cart.model2.VariantItemUiModel
import app.cart.model2.VariantUiModel

internal class AlertFilter(
    val alertSource: VariantUiModel,
    val viewState: ProductVariantUiModel
) : Function0<List<VariantItemUiModel>> {

    override fun invoke(): List<VariantItemUiModel> {
        return alertSource.variants.run {
            buildList {
                // With empty variantIds the result is empty.
                this@run.forEach { variant ->
                    if (variant.variantId in viewState.variantIds) {
                        add(variant)
                    }
                }
            }
        }
    }
}
