/*
 * Four-argument product widget callback that ignores the model, widget, placement and grid.
 */
package loyalty

import ui.model.ProductUiModel
import widget.type.WidgetType

private object NoOpItemStringCallback : (ProductUiModel, WidgetType, String, Int) -> Unit {
    override fun invoke(model: ProductUiModel, widget: WidgetType, placement: String, grid: Int) = Unit
}
