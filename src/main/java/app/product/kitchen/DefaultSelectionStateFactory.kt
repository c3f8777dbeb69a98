/*
 * Factory building a new ModifierVariantUiModel from the argument 0 per call.
 */
package app.product.kitchen

import app.product.ui.ModifierVariantUiModel

object DefaultSelectionStateFactory : () -> ModifierVariantUiModel {
    override fun invoke(): ModifierVariantUiModel = ModifierVariantUiModel(0)
}
