/*
 * Factory returning a newly constructed ModifierStockUiModel(0) on every call.
 */
package app.product.kitchen

import app.product.ui.ModifierStockUiModel

object DefaultStateFactory : () -> ModifierStockUiModel {
    override fun invoke(): ModifierStockUiModel = ModifierStockUiModel(0)
}
