/*
 * Every call returns a new ModifierVariantUiModel built with argument 0.
 */
package app.product.kitchen

import app.product.ui.ModifierVariantUiModel

internal object CartStateFactory : () -> ModifierVariantUiModel {
    override fun invoke(): ModifierVariantUiModel = ModifierVariantUiModel(0)
}
