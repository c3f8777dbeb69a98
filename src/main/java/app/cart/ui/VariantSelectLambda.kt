/*
 * Passes a variant selection to onVariantSelected after converting the variant to a
 * ProductUiModel. The mode name is read from its state on each call, so later changes are picked
 * up.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState
import app.discount3.ProductUiModel
import app.discount3.toProductUiModel
import alerts.ProductVariantUiModel

class VariantSelectLambda(
    private val onVariantSelected: (String, ProductUiModel, String) -> Unit,
    private val modeName: MutableState<String>
) : (String, ProductVariantUiModel) -> Unit {

    override fun invoke(variantName: String, model: ProductVariantUiModel) {
        onVariantSelected(
            variantName,
            model.toProductUiModel(),
            modeName.value
        )
    }
}
